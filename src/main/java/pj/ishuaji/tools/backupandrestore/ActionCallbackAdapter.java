/*
 * Bridges a dialog's buttons to a BackupScanLauncher: confirming calls its launch method, while
 * onCancel has an empty body and does nothing.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.view.dialog.DialogListener;

final class ActionCallbackAdapter implements DialogListener {
    final BackupScanLauncher owner;

    ActionCallbackAdapter(BackupScanLauncher launcher) {
        this.owner = launcher;
    }

    @Override // framework.view.dialog.DialogListener
    public final void onConfirm() {
        this.owner.launch();
    }

    @Override // framework.view.dialog.DialogListener
    public final void onCancel() {
    }
}
