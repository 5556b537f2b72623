/*
 * Runs on the dialog's handler after a pause and sets the action button to the label whose click
 * restarts the task.
 */
package pj.ishuaji.view;

final class ResetButtonTask implements Runnable {
    final DownloadDialog dialog;

    ResetButtonTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.actionButton.setText(dialog.context.getString(2131231584));
    }
}
