/*
 * Runnable that turns a MoveError into a toast on the dialog; it touches the UI, so it belongs on
 * the main thread.
 */
package pj.ishuaji.softmove;

import framework.install.MoveError;
import pj.ishuaji.util.Utils;

final class ShowMoveError implements Runnable {
	private final MoveError error;
	final ActSoftMoveDialog dialog;

	ShowMoveError(ActSoftMoveDialog dialog, MoveError error) {
		this.dialog = dialog;
		this.error = error;
	}

	@Override
	public final void run() {
		if (this.error == MoveError.NoSDCard) {
			Utils.showToast(this.dialog, "没有检测到外存储卡");
		} else if (this.error == MoveError.NoStorage) {
			Utils.showToast(this.dialog, "外存储空间不足");
		} else if (this.error == MoveError.Unroot) {
			Utils.showToast(this.dialog, "未root");
		} else {
			// Only errors other than the three checked above also finish the dialog; for those
			// three the dialog stays open.
			Utils.showToast(this.dialog, "我了个去，这些搬不动...");
			this.dialog.finish();
		}
	}
}
