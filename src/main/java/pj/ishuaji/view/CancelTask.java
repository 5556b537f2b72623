/*
 * Runnable posted to the download dialog's main-thread handler when its task fails. It dismisses
 * the dialog, shows a short toast and then calls the listener's onCancel.
 */
package pj.ishuaji.view;

import android.widget.Toast;

final class CancelTask implements Runnable {
    final DownloadDialog dialog;

    CancelTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
    	dialog.dismiss();
        Toast.makeText(dialog.context, 2131231579,
                Toast.LENGTH_SHORT).show();
        dialog.listener.onCancel();
    }
}
