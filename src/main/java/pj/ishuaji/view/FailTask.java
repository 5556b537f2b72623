/*
 * Runnable posted after the second Back press stops the download. It dismisses the dialog, shows a
 * short toast and calls the listener's onError.
 */
package pj.ishuaji.view;

import android.widget.Toast;

final class FailTask implements Runnable {
    final DownloadDialog dialog;

    FailTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
    	dialog.dismiss();
        Toast.makeText(dialog.context, 2131231578,
                Toast.LENGTH_SHORT).show();
        dialog.listener.onError();
    }
}
