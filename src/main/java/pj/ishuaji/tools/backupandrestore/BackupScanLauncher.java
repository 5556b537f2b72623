/*
 * Each launch call starts a ScanBackupDirJob on a new thread, so the scan callbacks arrive off the
 * calling thread.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class BackupScanLauncher {

	final Activity activity;
	final BackupListCallback callback;
	
	BackupScanLauncher(Activity activity, BackupListCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	final void launch() {
		ScanBackupDirJob task = new ScanBackupDirJob(this);
		(new Thread(task)).start();
	}
	
}
