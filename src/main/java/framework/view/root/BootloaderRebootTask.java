/*
 * Background job that waits 9 seconds, copies busybox and toolbox from raw resources into the
 * app's files directory, and has a RecoveryScriptBuilder produce a bootloader-reboot command. It
 * writes that command to a new su process. Whether those steps succeed or throw IOException or
 * InterruptedException, it then calls the completion listener.
 */
package framework.view.root;

import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import pj.ishuaji.R;

import java.io.IOException;
import java.io.OutputStream;

final class BootloaderRebootTask implements Runnable {

	final RootTaskRunner runner;
	private final CompletionListener completion;

    BootloaderRebootTask(RootTaskRunner taskRunner, CompletionListener completion) {
        runner = taskRunner;
        this.completion = completion;
    }

	@Override
	public final void run() {
        try {
	        Thread.sleep(9000);
	        // Copy failures are printed and ignored, so the command is still built and sent with
	        // whatever files already exist.
	        try { // extract files
				ResourceExtractor.copyRawResource(R.raw.busybox, "busybox",
                        runner.context.getApplicationContext());
				ResourceExtractor.copyRawResource(R.raw.toolbox, "toolbox",
                        runner.context.getApplicationContext());
	        } catch (Exception e) {e.printStackTrace();}

            String busybox = runner.context.getFilesDir().getAbsolutePath() + "/busybox";
            String toolbox = runner.context.getFilesDir().getAbsolutePath()+ "/toolbox";
            RomFlasher flasher = new RecoveryScriptBuilder();

            flasher.deletePath(busybox);
			flasher.rebootTo(RebootMode.BOOTLOADER, toolbox);
            flasher.removePath(toolbox);

            // readOutput returns the text built up by the three preceding builder calls, in the
            // order they were made.
            String cmd = flasher.readOutput();
	        Process process = Runtime.getRuntime().exec("su");
	        OutputStream ous = process.getOutputStream();
	        // The command is fed to su's standard input, and closing the stream ends that input.
	        ous.write(cmd.getBytes());
            ous.flush();
            ous.close();
            // Pauses 3 seconds after sending the command before completion is reported.
            Thread.sleep(3000);
        } catch (IOException|InterruptedException ignored) { // catches exception if interrupted
        }
        // Runs on this worker thread; RootDialog's onComplete moves the UI work onto the UI
        // thread.
        completion.onComplete(); // shows toast and dismisses dialog
	}
}
