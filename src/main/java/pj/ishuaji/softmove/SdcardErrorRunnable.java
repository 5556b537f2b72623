/*
 * Runs on the UI thread after an SD card move fails. It shows a toast for NoSDCard, NoStorage or
 * Unsupport, the last with "..." appended. It then returns to the soft-move screen through
 * openSoftMove for every error type, including types that get no toast.
 */
package pj.ishuaji.softmove;

import framework.install.MoveError;
import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class SdcardErrorRunnable implements Runnable {
	final ActMove2sdcard activity;
	private final MoveError errorType;

	SdcardErrorRunnable(ActMove2sdcard activity, MoveError error) {
		this.activity = activity;
		this.errorType = error;
	}

	@Override
	public final void run() {
		if (errorType == MoveError.NoSDCard) {
			Utils.showToast(activity,
					activity.getString(R.string.soft_move_no_sdcard));
		}
		if (errorType == MoveError.NoStorage) {
			Utils.showToast(activity, activity.getString(R.string.no_enough_storage));
		}
		if (this.errorType == MoveError.Unsupport) {
			Utils.showToast(activity, new StringBuilder(String.valueOf(
					activity.getString(R.string.soft_move_unsupport_sdcard))).append("...").toString());
		}
		activity.controller.openSoftMove();
	}
}
