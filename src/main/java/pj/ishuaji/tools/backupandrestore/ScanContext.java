/*
 * Holds the activity and the ScanCallback that a scan reports to. finishActivity closes that
 * activity with no transition animation.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class ScanContext {
	final ScanCallback callback;
	final Activity activity;

	ScanContext(Activity activity, ScanCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	final void finishActivity() {
		activity.finish();
		this.activity.overridePendingTransition(0, 0);
	}
}
