/*
 * Runs on the UI thread after a feedback submit succeeds. It shows a done toast, clears both input
 * fields and closes the screen without animation.
 */
package pj.ishuaji.tools.setting;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class AdviceDoneRunnable implements Runnable {
	final AdviceSubmitCallback callback;

	AdviceDoneRunnable(final AdviceSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		Utils.showToast(this.callback.owner.getApplicationContext(), callback.owner.getString(R.string.advice_submit_done));
		callback.owner.accountInput.setText("");
		callback.owner.passwordInput.setText("");
		callback.owner.finishActivity();
	}
}
