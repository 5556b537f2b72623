/*
 * A dialog listener for a confirm prompt on the backup selection screen. On confirm, it opens a
 * DeleteConfirmDialog for the entry's path and attaches a RestartSelectionCallback to handle that
 * dialog's confirmation; on cancel, it does nothing.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.view.dialog.DialogListener;

final class ConfirmRestoreCallback implements DialogListener {

    ConfirmRestoreCallback(final ActBackupSelection selection,
            final BackupEntry file) {
        this.selection = selection;
        this.entry = file;
    }

    /**
     * Package-visible because RestartSelectionCallback reads it through its owner reference to
     * restart this screen.
     */
    final ActBackupSelection selection;
    private final BackupEntry entry;

    @Override
    public void onConfirm() {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(selection,entry.path);
		dialog.setListener(new RestartSelectionCallback(this));
		dialog.show();
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
