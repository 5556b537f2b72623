/*
 * Runnable that shows a MenuItemView's download progress, but only when the network is available,
 * the SD card is mounted and the item is not waiting. Otherwise it shows a toast for whichever of
 * the first two checks failed.
 */
package pj.ishuaji.view;

import android.view.View;
import android.widget.Toast;

import cn.seltavex.framework.util.FrameworkConfig;

final class NetworkCheckTask implements Runnable {
    final MenuItemView view;
    private final int progress;

    NetworkCheckTask(MenuItemView view2, int progress2) {
        this.view = view2;
        this.progress = progress2;
    }

    @Override
    public final void run() {
        // The progress views change only when all three checks pass. When the only failing
        // condition is waiting, no toast appears.
        if (this.view.helper.isNetworkAvailable()
                && FrameworkConfig.isSdCardMounted()
                && !this.view.waiting) {
            // A value of zero shows the secondary bar and hides the main one; any other value does
            // the reverse.
            if (this.progress == 0) {
                this.view.secondaryProgressBar.setVisibility(View.VISIBLE);
                this.view.progressBar.setVisibility(View.GONE);
            } else {
                this.view.secondaryProgressBar
                        .setVisibility(View.GONE);
                this.view.progressBar.setVisibility(View.VISIBLE);
            }
            this.view.progressText
                    .setVisibility(View.GONE);
            this.view.progressBar.setProgress(this.progress);
        } else if (!this.view.helper.isNetworkAvailable()) {
            // The network is checked first, so when both network and storage are missing only the
            // network toast appears.
            Toast.makeText(this.view.context,
                    "\u6728\u6709\u7f51\u7edc\uff0c\u4eba\u5bb6\u600e\u4e48\u4e0b\u8f7d\u561b!",
                    Toast.LENGTH_SHORT).show();
        } else if (!FrameworkConfig.isSdCardMounted()) {
            Toast.makeText(this.view.context,
                    "\u6728\u6709\u5b58\u50a8\u5361\uff0c\u4eba\u5bb6\u600e\u4e48\u4e0b\u8f7d\u561b!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
