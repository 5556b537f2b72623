/*
 * Pairs the activity with the backup UI callback that BackupJob and its listeners report to.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class BackupLauncher {

	final Activity activity;
	final BackupCallback callback;
	
	BackupLauncher(Activity activity, BackupCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
}
