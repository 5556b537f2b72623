/*
 * A BackupTask whose prepare step hands the backup to FlashLauncher, with header parameters built
 * by the application. BackupJob creates it with standardMode true, so it takes the BACKUP branch
 * there.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

import java.util.HashMap;

import framework.flash.BackupTask;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.install.FlashAction;
import pj.ishuaji.flash.install.FlashLauncher;

import cn.seltavex.framework.util.FrameworkConfig;

final class NormalBackupFlash extends BackupTask {

	final BackupJob job;
	
	private final boolean standardMode;
	
	NormalBackupFlash(BackupJob job, Activity activity, String backupPath, boolean standardMode) {
		super(activity, backupPath);
		this.job = job;
		this.standardMode = standardMode;
	}
	
	@Override
	public final void onPrepare() {
		// Clears the pre-flash notice setting before the launch.
		SharedPrefsSettings.getInstance(this.job.launcher.activity).setShowFlashNotifyBefore(false);
		HashMap headers = ((SoftApplication) this.job.launcher.activity.getApplication()).buildHeaderParams();
		
		if (this.standardMode) {
			FlashLauncher.getInstance().execute(this.job.launcher.activity, FlashAction.BACKUP, false, headers, null);
		} else {
			FrameworkConfig.init(this.job.launcher.activity);
			headers.put("androidVersion", FrameworkConfig.getAndroidVersion());
			headers.put("recoveryVersion", "3.x");
			FlashLauncher.getInstance().execute(this.job.launcher.activity, FlashAction.BACKUP_EXPERT, false, headers, null);
		}
	}
	
}
