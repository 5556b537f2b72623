/*
 * Finishes a confirmed delete: it dismisses the dialog, then calls the dialog's listener.
 */
package pj.ishuaji.tools.backupandrestore;

final class DismissAndCallbackRunnable implements Runnable {
    final DeleteConfirmDialog dialog;

    DismissAndCallbackRunnable(DeleteConfirmDialog deleteConfirmDialog) {
        this.dialog = deleteConfirmDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dialog.dismiss();
        // The listener is read from the dialog when this runs, so a listener set after the click
        // still receives onConfirm.
        this.dialog.listener.onConfirm();
    }
}
