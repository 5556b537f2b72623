/*
 * Runs one backup on the calling thread while holding a wake lock. It picks the normal or expert
 * flash task by standardMode, attaches a BackupFlashCallback for the same path and runs the task.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.flash.FlashTask;

import cn.seltavex.framework.util.WakeLockHelper;

final class BackupJob implements Runnable {
	
	final BackupLauncher launcher;
	
	private final boolean standardMode;
	private final String path;
	
	BackupJob(BackupLauncher launcher, boolean standardMode, String path) {
		this.launcher = launcher;
		this.standardMode = standardMode;
		this.path = path;
	}
	
	@Override
	public final void run() {
		WakeLockHelper.getInstance(launcher.activity).acquire();
		
		FlashTask bkTask;
		
		if (standardMode) {
			// Each task also receives standardMode, so NormalBackupFlash always gets true here and
			// ExpertBackupFlash always gets false.
			bkTask = new NormalBackupFlash(this, launcher.activity, this.path, this.standardMode);
		} else {
			bkTask = new ExpertBackupFlash(this, launcher.activity, this.path, this.standardMode);
		}
		
		bkTask.setListener(new BackupFlashCallback(this, this.path));
		bkTask.run();
		
		WakeLockHelper.getInstance(launcher.activity).release();
	}
	
}
