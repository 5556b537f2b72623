/*
 * Toasts the no-root message on ActBackupApkOption. Unlike the other error tasks, it does not
 * finish the activity.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * 显示错误信息的线程
 * 
 *
 */
final class ShowScanErrorTask implements Runnable {
	final ActBackupApkOption activity;

	ShowScanErrorTask(ActBackupApkOption parameter) {
		this.activity = parameter;
	}

	@Override
	public final void run() {
		String noRootContent = activity.getString(R.string.act_tool_backup_apk_noroot);
		Utils.showToast(activity, noRootContent);
	}
}
