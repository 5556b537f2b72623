/*
 * Holds an activity and a listener; close finishes the activity and turns off its exit transition
 * by passing 0 for both animations.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class ActivityCloser {

	final Activity activity;
	final BackupProgressListener listener;
	
	ActivityCloser(Activity activity, BackupProgressListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	final void close() {
		this.activity.finish();
		this.activity.overridePendingTransition(0, 0);
	}
	
}
