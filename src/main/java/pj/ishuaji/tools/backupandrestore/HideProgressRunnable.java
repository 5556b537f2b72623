/*
 * Hides the given progress bar with GONE, which also frees its space in the layout; as a Runnable,
 * the change can be queued to the thread that owns the view.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;
import android.view.View;

final class HideProgressRunnable implements Runnable {
    final ActRestoreSys activity;
    private final ProgressBar progressBar;

    HideProgressRunnable(ActRestoreSys actRestoreSys, ProgressBar progressBar) {
        this.activity = actRestoreSys;
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.progressBar.setVisibility(View.GONE);
    }
}
