/*
 * Runnable that reports a storage shortage on ActMove2system and then calls the activity
 * controller's openSoftMove.
 */
package pj.ishuaji.softmove;

import framework.install.InstallError;
import pj.ishuaji.util.Utils;

final class StorageCheckResult implements Runnable {
	private final InstallError result;
	final ActMove2system activity;

	StorageCheckResult(ActMove2system activity, InstallError result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result == InstallError.NoStorage)
			Utils.showToast(this.activity, "手机空间不足");
		// This runs whatever the result, so it also runs when no error was reported.
		this.activity.controller.openSoftMove();
	}
}
