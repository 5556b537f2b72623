/*
 * Background job that checks for root through RootShell and, when root is present, extracts the
 * busybox and toolbox resources into the app's files directory. It builds commands with
 * RecoveryScriptBuilder and writes its readOutput text to the shell session. The outcome is posted
 * to the dialog's handler: InstallFailTask when not rooted, InstallSuccessTask after the write, or
 * InstallErrorTask on any exception.
 */
package pj.ishuaji.temp;

import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import framework.shell.ShellSession;

import java.io.File;

import pj.ishuaji.R;

final class BusyboxInstallTask implements Runnable {
	final TempAlertDialog dialog;

	BusyboxInstallTask(TempAlertDialog outer) {
		dialog = outer;
	}

	public final void run() {
		try {
			ShellSession shellSession = RootShell.getInstance(dialog.context);
			if (!RootShell.isRooted()) {
				dialog.handler.post(new InstallFailTask(this));
			} else {
				ResourceExtractor.extractGzipResource(
						"busybox",
						dialog.context.getApplicationContext());

				ResourceExtractor.copyRawResource(R.raw.toolbox,
						"toolbox", dialog.context.getApplicationContext());

				String busyboxPath = dialog.context.getFilesDir()
						.getAbsolutePath()
						+ File.separator + "busybox";
				String toolboxPath = dialog.context.getFilesDir()
						.getAbsolutePath()
						+ File.separator
						+ "toolbox";

				RomFlasher flasher = new RecoveryScriptBuilder();
				flasher.deletePath(busyboxPath);
				flasher.rebootTo(RebootMode.NORMAL, toolboxPath);

				shellSession.write(flasher.readOutput());

				// Success is posted only after a fixed 3000 ms pause that follows the write.
				Thread.sleep(3000);
				dialog.handler.post(new InstallSuccessTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			dialog.handler.post(new InstallErrorTask(this));
		}
	}
}
