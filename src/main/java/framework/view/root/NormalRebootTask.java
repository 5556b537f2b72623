/*
 * Worker job for a normal reboot. It waits 9 seconds, copies busybox and toolbox, builds a
 * normal-reboot command with RecoveryScriptBuilder and writes it through the shared RootShell.
 * Every exception in that span is swallowed, after which the shell is closed and the completion
 * listener is called. RootTaskRunner starts this job for the NORMAL, DELETE and RESTORE modes.
 */
package framework.view.root;

import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import pj.ishuaji.R;

final class NormalRebootTask implements Runnable {

	final RootTaskRunner runner;
	private final CompletionListener completion;

	NormalRebootTask(RootTaskRunner taskRunner, CompletionListener completion) {
		runner = taskRunner;
		this.completion = completion;
	}

	@Override
	public final void run() {
        try {
	        Thread.sleep(9000);
			try {
				ResourceExtractor.copyRawResource(R.raw.busybox, "busybox",
						runner.context.getApplicationContext()); // copy busybox
				ResourceExtractor.copyRawResource(R.raw.toolbox, "toolbox",
						runner.context.getApplicationContext()); // copy toolbox
			} catch (Exception e) {}
			String busybox = runner.context.getFilesDir().getAbsolutePath()
					+ "/busybox";
			String toolbox = runner.context.getFilesDir().getAbsolutePath()
					+ "/toolbox";
			RomFlasher flasher = new RecoveryScriptBuilder();
			flasher.deletePath(busybox); // use busybox
			flasher.rebootTo(RebootMode.NORMAL, toolbox); // reboot to selected
			flasher.removePath(toolbox); // delete toolbox
			String cmd = flasher.readOutput();
            RootShell.getInstance(runner.context).write(cmd); // flash
	        Thread.sleep(3000);
        } catch (Exception e) {}
        // The shell is closed even when writing the command failed.
        RootShell.getInstance(runner.context).close();
        completion.onComplete(); // shows toast and dismisses dialog
	}
}
