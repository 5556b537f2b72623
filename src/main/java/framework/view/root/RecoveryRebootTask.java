/*
 * Worker job for a recovery reboot, which RootDialog runs on its own thread. After 9 seconds it
 * copies busybox and toolbox, builds a recovery-reboot command and writes it to the shared
 * RootShell. It then closes the shell and notifies completion.
 */
package framework.view.root;

import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import pj.ishuaji.R;

import java.io.IOException;

final class RecoveryRebootTask implements Runnable {

	final RootTaskRunner runner;
	private final CompletionListener completion;

	RecoveryRebootTask(RootTaskRunner taskRunner, CompletionListener completion) {
		runner = taskRunner;
		this.completion = completion;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(9000);
			// The inner catch handles only IOException, so a failed write still reaches the 3
			// second pause.
			try {
				try {
					ResourceExtractor.copyRawResource(R.raw.busybox, "busybox",
							runner.context.getApplicationContext());
					ResourceExtractor.copyRawResource(R.raw.toolbox, "toolbox",
							runner.context.getApplicationContext());
				} catch (Exception e) {
	                e.printStackTrace();
	            }
				String busybox = runner.context.getFilesDir().getAbsolutePath()
						+ "/busybox";
				String toolbox = runner.context.getFilesDir().getAbsolutePath()
						+ "/toolbox";
				RomFlasher flasher = new RecoveryScriptBuilder();
				flasher.deletePath(busybox);
				flasher.rebootTo(RebootMode.RECOVERY, toolbox); // reboot to recovery
				flasher.removePath(toolbox);
				String cmd = flasher.readOutput();
				RootShell.getInstance(runner.context).write(cmd); // run flash
			} catch (IOException e) {
				e.printStackTrace();
			}
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RootShell.getInstance(runner.context).close();
        completion.onComplete();
	}	
}
