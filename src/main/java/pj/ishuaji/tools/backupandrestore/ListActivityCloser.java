/*
 * Holds an activity and the APK list listener that LoadBackupList reports to; close finishes the
 * activity with no exit animation.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class ListActivityCloser {

	final Activity activity;
	final ApkListCallback listener;
	
	ListActivityCloser(Activity activity, ApkListCallback listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	final void close() {
		this.activity.finish();
		this.activity.overridePendingTransition(0, 0);
	}
	
}
