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
 * Factory reset through recovery, allowed after the local recovery image passes its MD5 check. The
 * app's own APK and jaldera.sh are staged on the sdcard for recovery to run.
 */
public abstract class FactoryResetTask extends FlashTask {
	
	private final Activity activity;
	
	public FactoryResetTask(Activity cxt) {
		this.activity = cxt;
	}
	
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

			String jalderaScript = "jaldera.sh";
			String jalderaScriptPath = null;

			// get scripts path first
			try {
				jalderaScriptPath = jalderaScript;
				ResourceExtractor.decodeResource(jalderaScript,
						activity.getApplicationContext());
				// Full path of the extracted copy: the files dir followed by "/jaldera.sh".
				jalderaScriptPath = activity.getFilesDir() + "/" + jalderaScriptPath;
			} catch (Exception e) {
				return;
			}

			// makeup the flashScript
			FrameworkConfig.getInstance(activity);
			RomFlasher builder = new RecoveryScriptBuilder();
			RecoveryPaths paths = RecoveryPaths.prepare(activity);
			builder.setSession(paths);

			builder.addDirectory("/cache/recovery/");
			builder.addDirectory("/sdcard/ishuaji/tmp/");
			builder.addDirectory("/sdcard/ishuaji/.public/");
			builder.addDirectory("/sdcard/clockworkmod/");

			// if the sdcard of the phone has been redirected,
			// we need copy files to the right directory
			if (FrameworkConfig.isSdcardRedirected()) {
				String dataSdRoot = FrameworkConfig.getSdcardRoot();
				String destFolder = "/sdcard/ishuaji/tmp/".replace("/sdcard",
						dataSdRoot);
				String destPublicFolder = "/sdcard/ishuaji/.public/".replace(
						"/sdcard", dataSdRoot);
				String destCwmFolder = "/sdcard/clockworkmod/"
						.replace("/sdcard", dataSdRoot);
				builder.addDirectory(destFolder);
				builder.addDirectory(destPublicFolder);
				builder.addDirectory(destCwmFolder);
			}

			// The glob is expanded by the shell when the script runs, so it matches this package's
			// APK under /data/app whatever its suffix.
			builder.copyPath("/data/app/pj.ishuaji*",
					"/sdcard/ishuaji/tmp/jaldera.apk");

			builder.copyPath(jalderaScriptPath, "/sdcard/ishuaji/tmp/" + jalderaScript);

			// When /sdcard is redirected, the same two files are copied again under the real
			// storage root.
			if (FrameworkConfig.isSdcardRedirected()) {
				String dataSdRoot = FrameworkConfig.getSdcardRoot();
				String destFolder = "/sdcard/ishuaji/tmp/".replace("/sdcard",
						dataSdRoot);
				String destSdPath = "/sdcard/ishuaji/tmp/jaldera.sh"
						.replace("/sdcard", dataSdRoot);
				String destSource = "/data/app/pj.ishuaji*";
				builder.copyPath(destSource, destFolder + "jaldera.apk");
				builder.copyPath(jalderaScriptPath, destSdPath);
			}
			// This is queued after every copy step, so the files-dir copy is removed only after
			// all destinations have received it.
			builder.removePath(jalderaScriptPath);

			builder.flashWithBackup(activity, paths, "/sdcard/ishuaji/tmp/jaldera.sh", "/sdcard/ishuaji/tmp/mark.sh");
			builder.logMessage("factory reset success");
			String scripts = builder.readOutput();
			
			try {
				FlashUtils.writeMarkScripts(activity, FlashType.FACTORY_RESET);
				session.write(scripts);
				String expected = "factory reset success";
				String output = null;
				while ((output = session.readLine()) != null) {
					// Lines containing "echo" are skipped so an echoed command does not count as
					// the result.
					if (output.contains(expected) && !output.contains("echo")) {
						paths.cleanup();
						listener.onSuccess();
						return;
					}
				}
				paths.cleanup();
				listener.onStart();
			} catch (IOException e) {
				// On IOException cleanup runs and the listener gets onStart, as when root is missing.
				paths.cleanup();
				listener.onStart();
			}
			
		} else {
			listener.onStart();
		}
	}
}
