/*
 * Pairs an activity with a reboot callback and can close that activity with no exit transition.
 */
package pj.ishuaji.tools.reboot;

import android.app.Activity;

final class RebootExit {
	final Activity activity;
	final RebootCallback callback;

	RebootExit(Activity activity, RebootCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	final void finishWithoutAnimation() {
		this.activity.finish();
		// Passing 0, 0 right after finish suppresses the closing animation.
		this.activity.overridePendingTransition(0, 0);
	}
}
