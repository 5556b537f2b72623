/*
 * Shows a fixed short toast through the thread's activity and finishes that activity; it is posted
 * to the UI thread after a failed run.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.widget.Toast;

final class ErrorToastRunnable implements Runnable {
	final BackupDeleteThread owner;

	ErrorToastRunnable(BackupDeleteThread thread) {
		owner = thread;
	}

	public final void run() {
		Toast.makeText(owner.activity, "删除貌似有点问题,再尝试下？", Toast.LENGTH_SHORT).show();
		owner.activity.finish();
	}
}
