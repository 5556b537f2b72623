/*
 * Pairs the activity running a backup with the StatusCallback that receives its progress and
 * errors.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class BackupContext {
	final Activity activity;
	final StatusCallback callback;

	BackupContext(Activity activity, StatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
}
