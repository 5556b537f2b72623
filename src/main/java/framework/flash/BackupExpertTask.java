/*
 * Builds a root shell script that creates the recovery and sdcard folders, copies the mark script
 * to markPath and echoes a success line, then runs it in the root shell and tells the listener how
 * it went. checkPrerequisites always passes, so FlashTask.run goes straight on to execute. Success
 * depends only on reading "backup success" back from the shell.
 */
package framework.flash;

import android.app.Activity;

import java.io.IOException;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

public abstract class BackupExpertTask extends FlashTask {
	
	private final Activity activity;
	private final String markPath;
	
	public BackupExpertTask(Activity cxt, String markPath) {
		this.activity = cxt;
		this.markPath = markPath;
	}
	
	@Override
	final boolean checkPrerequisites() {
		return true;
	}

	@Override
	final void execute() {
		
		ShellSession session = RootShell.getInstance(activity);
		
		if (RootShell.isRooted()) {
			FrameworkConfig.getInstance(activity);

			RomFlasher builder = new RecoveryScriptBuilder();

			builder.addDirectory("/cache/recovery/");
			builder.addDirectory("/sdcard/clockworkmod/backup/");
			builder.addDirectory("/sdcard/ishuaji/tmp/");
			builder.addDirectory("/sdcard/clockworkmod/");

			// if the sdcard of the phone has been redirected,
			// we need copy files to the right directory
			if (FrameworkConfig.isSdcardRedirected()) {
				String dataSdRoot = FrameworkConfig.getSdcardRoot();
				// With a redirected root such as "/data/media", "/sdcard/ishuaji/tmp/" becomes
				// "/data/media/ishuaji/tmp/"; replace swaps every "/sdcard" in the string.
				String destFolder = "/sdcard/ishuaji/tmp/".replace("/sdcard",
						dataSdRoot);
				String destCwmFolder = "/sdcard/clockworkmod/"
						.replace("/sdcard", dataSdRoot);
				String destBackupCwmFolder = destCwmFolder + "backup/";
				builder.addDirectory(destFolder);
				builder.addDirectory(destCwmFolder);
				builder.addDirectory(destBackupCwmFolder);
			}
			
			builder.copyFile(activity, "/sdcard/ishuaji/tmp/mark.sh", markPath);
			// This echoed text is the marker the read loop below waits for, so it must stay equal
			// to expected.
			builder.logMessage("backup success");

			String scripts = builder.readOutput();
			
			try {
				// The BACKUP_EXPERT mark scripts are written before the script reaches the shell;
				// if this throws, nothing is sent.
				FlashUtils.writeMarkScripts(activity, FlashType.BACKUP_EXPERT);
				session.write(scripts);
				String expected = "backup success";
				String output = null;
				while ((output = session.readLine()) != null) {
					// Lines containing "echo" are skipped so an echoed command does not count as
					// the result. Stream end and IOException report onStart.
					if (output.contains(expected) && !output.contains("echo")) {
						listener.onSuccess();
						return;
					}
				}
				listener.onStart();
			} catch (IOException e) {
				e.printStackTrace();
				listener.onStart();
			}
		} else {
			// Without root no script is built or written, and the listener just gets onStart.
			listener.onStart();
		}
	}

}
