/*
 * Reacts to the backup flash task's events by driving the launcher's callback UI. On error it
 * downloads through HttpFileDownloader, with progress reported as percentages, then runs the task
 * again or reports failure. On success it prepares the backup folder and flag, waits, extracts two
 * bundled binaries and sends a root-shell script that reboots into recovery.
 */
package pj.ishuaji.tools.backupandrestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import framework.flash.FlashListener;
import framework.flash.FlashTask;
import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import pj.ishuaji.flash.install.DefaultFlashFileFactory;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.flash.install.HttpFileDownloader;

final class BackupFlashCallback implements FlashListener {

	final BackupJob job;
	
	private final String path;
	
	BackupFlashCallback(BackupJob job, String path) {
		this.job = job;
		this.path = path;
	}

	@Override
	public final void onStart() {
		this.job.launcher.callback.showFlashing();
	}

	@Override
	public final void onError(FlashTask task, String message) {
		job.launcher.callback.showPreparing();
		
		// The message string is passed to the downloader, and the same string is used as the file
		// path to delete when the download fails.
		boolean res = HttpFileDownloader.getInstance().downloadFile(
				job.launcher.activity, message, new BackupProgressCallback(BackupFlashCallback.this));
		
		if (res) {
			job.launcher.callback.showReady();
			// After a successful download the same task runs again from the start, on this thread.
			task.run();
		} else {
			(new File(message)).delete();
			job.launcher.callback.showFailure();
		}
	}

	@Override
	public final void onSuccess() {
		try {
			// Only FileNotFoundException is swallowed. The info file and the backup flag are
			// written before the reboot into recovery, into the backup folder made here for it.
			new File(path).mkdirs();
			DefaultFlashFileFactory.getInstance().writeInfoFile(job.launcher.activity, path);
			FlashUtils.createBackupSysFlag();
		} catch (FileNotFoundException ignore) {
		}
		
		job.launcher.callback.showRestoreStart();
		
		BackupLauncher launcher = job.launcher;
		try {
			// Nine seconds pass between the restore-start UI and the reboot script. An interrupt
			// here skips the script and goes straight to closing the shell.
			Thread.sleep(9000L);
			
			// extract the bundled busybox and toolbox binaries
			try {
				// Extraction failures are ignored; the script below still refers to the paths in
				// the app's files directory.
				ResourceExtractor.copyRawResource(2131099648, "busybox", launcher.activity.getApplicationContext());
				ResourceExtractor.copyRawResource(2131099658, "toolbox", launcher.activity.getApplicationContext());
			} catch (Exception ignore) {
			}
			
			String busyboxPath = new StringBuilder(String.valueOf(launcher.activity.getFilesDir().getAbsolutePath())).append("/busybox").toString();
			String toolboxPath = new StringBuilder(String.valueOf(launcher.activity.getFilesDir().getAbsolutePath())).append("/toolbox").toString();
			
			// reboot into recovery through the root shell
			RomFlasher flasher = new RecoveryScriptBuilder();
			// The builder collects the delete, reboot and remove steps in this order, and they are
			// read out as one string for a single shell write.
			flasher.deletePath(busyboxPath);
			flasher.rebootTo(RebootMode.RECOVERY, toolboxPath);
			flasher.removePath(toolboxPath);
			String script = flasher.readOutput();
			RootShell.getInstance(launcher.activity).write(script);
			
			Thread.sleep(3000L);
		} catch (IOException e) {
			RootShell.getInstance(job.launcher.activity).close();
			job.launcher.callback.showFailure();
			return;
		} catch (InterruptedException ignore) {
		}
		
		// The shell is closed and showFinished is called even if a sleep was interrupted.
		RootShell.getInstance(job.launcher.activity).close();
		job.launcher.callback.showFinished();
	}

	@Override
	public final void onCancel() {
		job.launcher.callback.showCancelled();
	}

	@Override
	public final void onDone() {
	}

}
