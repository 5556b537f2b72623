package framework.flash;

import android.app.Activity;

import java.io.IOException;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

/**
 * Backup through recovery, allowed only after the local recovery image passes its MD5 check. The
 * result reaches the caller only through listener callbacks.
 */
public abstract class BackupTask extends FlashTask {
	
	private final Activity activity;
	private final String markPath;
	
	public BackupTask(Activity cxt, String markPath) {
		this.activity = cxt;
		this.markPath = markPath;
	}
	
	/**
	 * A failed MD5 check reports RECOVERY_IMAGE_PATH through onError, and run() then stops before
	 * execute.
	 */
	@Override
	final boolean checkPrerequisites() {
		boolean result = false;
		if (!FlashUtils.verifyLocalMd5(activity)) {
			listener.onError(this, PathUtils.RECOVERY_IMAGE_PATH);
		} else {
			result = true;
		}
		return result;
	}

	@Override
	final void execute() {
		
		ShellSession session = RootShell.getInstance(activity);
		
		if (RootShell.isRooted()) {
			FrameworkConfig.getInstance(activity);

			RomFlasher builder = new RecoveryScriptBuilder();

			RecoveryPaths paths = RecoveryPaths.prepare(activity);

			// Each directory is listed under /sdcard and, when storage is redirected, again under
			// the real root.
			builder.addDirectory("/cache/recovery/");
			builder.addDirectory("/sdcard/clockworkmod/backup/");
			builder.addDirectory("/sdcard/ishuaji/tmp/");
			builder.addDirectory("/sdcard/clockworkmod/");

			// if the sdcard of the phone has been redirected,
			// we need copy files to the right directory
			if (FrameworkConfig.isSdcardRedirected()) {
				String dataSdRoot = FrameworkConfig.getSdcardRoot();
				// replace swaps the /sdcard prefix for the real root, e.g. a root of "/data/media"
				// gives "/data/media/ishuaji/tmp/".
				String destFolder = "/sdcard/ishuaji/tmp/".replace("/sdcard",
						dataSdRoot);
				String destCwmFolder = "/sdcard/clockworkmod/"
						.replace("/sdcard", dataSdRoot);
				String destBackupCwmFolder = destCwmFolder + "backup/";
				builder.addDirectory(destFolder);
				builder.addDirectory(destCwmFolder);
				builder.addDirectory(destBackupCwmFolder);
			}
			builder.setSession(paths);

			builder.flashFile(activity, paths, "/sdcard/ishuaji/tmp/mark.sh", markPath);
			builder.logMessage("backup success");

			String scripts = builder.readOutput();
			
			try {
				// This runs before the script is sent, so the mark is in place when the shell
				// starts running it.
				FlashUtils.writeMarkScripts(activity, FlashType.BACKUP);
				session.write(scripts);
				String expected = "backup success";
				String output = null;
				while ((output = session.readLine()) != null) {
					// Lines containing "echo" are skipped so an echoed copy of the command is not
					// taken as the result.
					if (output.contains(expected) && !output.contains("echo")) {
						// Cleanup runs before onSuccess. On stream end or IOException cleanup still
						// runs, and the listener then gets onStart.
						paths.cleanup();
						listener.onSuccess();
						return;
					}
				}
				paths.cleanup();
				listener.onStart();
			} catch (IOException e) {
				e.printStackTrace();
				paths.cleanup();
				listener.onStart();
			}
		} else {
			listener.onStart();
		}
	}
}
