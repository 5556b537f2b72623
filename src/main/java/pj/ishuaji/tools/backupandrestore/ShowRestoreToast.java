/*
 * Closes the restore screen through its restoreWorker first, then shows the message as a toast
 * with the activity as context.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.util.Utils;

final class ShowRestoreToast implements Runnable {

	final ActRestoreApk activity;
	
	private final String message;
	
	ShowRestoreToast(ActRestoreApk activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run() {
		this.activity.restoreWorker.close();
		
		Utils.showToast(this.activity, this.message);
	}
	
}
