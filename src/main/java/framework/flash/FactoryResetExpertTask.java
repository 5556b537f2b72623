package framework.flash;

import android.app.Activity;

import java.io.IOException;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;

/**
 * Variant without the MD5 check or RecoveryPaths. jaldera.sh goes to /cache/recovery instead of the
 * sdcard tmp folder, and nothing is cleaned up afterwards.
 */
public abstract class FactoryResetExpertTask extends FlashTask {
	
	private final Activity activity;
	
	public FactoryResetExpertTask(Activity cxt) {
		this.activity = cxt;
	}
	
	@Override
	final boolean checkPrerequisites() {
		return true;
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
				jalderaScriptPath = activity.getFilesDir() + "/" + jalderaScriptPath;
			} catch (Exception e) {
				return;
			}

			// makeup the flashScript
			FrameworkConfig.getInstance(activity);
			RomFlasher builder = new RecoveryScriptBuilder();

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

			// The shell expands the glob when the script runs.
			builder.copyPath("/data/app/pj.ishuaji*",
					"/sdcard/ishuaji/tmp/jaldera.apk");

			builder.copyPath(jalderaScriptPath, "/cache/recovery/jaldera.sh");

			if (FrameworkConfig.isSdcardRedirected()) {
				String dataSdRoot = FrameworkConfig.getSdcardRoot();
				String destFolder = "/sdcard/ishuaji/tmp/".replace("/sdcard",
						dataSdRoot);
				String destSdPath = "/cache/recovery/jaldera.sh"
						.replace("/sdcard", dataSdRoot);
				String destSource = "/data/app/pj.ishuaji*";
				builder.copyPath(destSource, destFolder + "jaldera.apk");
				builder.copyPath(jalderaScriptPath, destSdPath);
			}
			// This is queued after the copies, so the extracted script is removed only once it has
			// been copied.
			builder.removePath(jalderaScriptPath);

			builder.mountAndCopy(activity, "/cache/recovery/jaldera.sh",
					"/sdcard/ishuaji/tmp/mark.sh");
			builder.logMessage("factory reset success");
			String scripts = builder.readOutput();
			
			try {
				FlashUtils.writeMarkScripts(activity, FlashType.FACTORY_RESET_EXPERT);
				session.write(scripts);
				String expected = "factory reset success";
				String output = null;
				while ((output = session.readLine()) != null) {
					// Lines containing "echo" are skipped so an echoed command does not count.
					// Stream end and IOException report onStart.
					if (output.contains(expected) && !output.contains("echo")) {
						listener.onSuccess();
						return;
					}
				}
				listener.onStart();
			} catch (IOException e) {
				listener.onStart();
			}
			
		} else {
			listener.onStart();
		}
	}
}
