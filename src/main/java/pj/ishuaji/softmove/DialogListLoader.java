/*
 * Runnable that first registers the dialog's app package as pending on the application. It then
 * hands the list and the dialog to the mover's moveAppToDataWithProgress.
 */
package pj.ishuaji.softmove;

import java.util.List;

final class DialogListLoader implements Runnable {
	private final List apps;
	final ActSoftMoveDialog dialog;

	DialogListLoader(ActSoftMoveDialog dialog, List apps) {
		this.dialog = dialog;
		this.apps = apps;
	}

	@Override
	public final void run() {
		// This runs before the move starts, so the package is already pending while the mover
		// works.
		this.dialog.softApplication.addPendingPackage(this.dialog.app.packageName);
		this.dialog.mover.moveAppToDataWithProgress(this.apps, this.dialog);
	}
}
