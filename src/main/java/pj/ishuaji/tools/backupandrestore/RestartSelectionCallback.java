/*
 * When the delete dialog opened by ConfirmRestoreCallback is confirmed, replaces the current
 * ActBackupSelection with a fresh instance, without animation. On cancel, it does nothing and the
 * screen stays as it is.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;

import framework.view.dialog.DialogListener;

final class RestartSelectionCallback implements DialogListener {

	RestartSelectionCallback(final ConfirmRestoreCallback host) {
		this.owner = host;
	}

	final ConfirmRestoreCallback owner;

	@Override
	public void onConfirm() {
		final Intent intent = new Intent();
		intent.setClass(owner.selection, ActBackupSelection.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// finish only marks the activity for closing, so it can still start the new instance right
		// after. The old screen then leaves the back stack instead of staying under the new one.
		owner.selection.finish();
		owner.selection.startActivity(intent);
		owner.selection.overridePendingTransition(0, 0);
	}

	@Override
	public void onCancel() {
		// do nothing
	}

}
