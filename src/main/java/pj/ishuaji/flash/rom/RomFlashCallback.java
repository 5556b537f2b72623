/*
 * Listener for a ROM flash task that turns events into reporter calls. An error downloads the
 * named file and reruns the task. Success sets a restore flag and reboots to recovery.
 */
package pj.ishuaji.flash.rom;

import java.io.File;

import framework.flash.FlashListener;
import framework.flash.FlashTask;
import framework.shell.RootShell;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.flash.install.HttpFileDownloader;

final class RomFlashCallback implements FlashListener {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    
    RomFlashCallback(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onStart() {
        reporter.onCheckFailed(FlashFailure.UnRoot);
    }
    
    @Override
    public void onError(FlashTask task, String path) {
        reporter.onShowProgress();
        // If the download fails, the file at path is deleted and onVerifying is reported instead
        // of a rerun.
        if (HttpFileDownloader.getInstance().downloadFile(outer.activity, path, new FlashPercentListener(this, reporter))) {
            reporter.onHideProgress();
            task.run();
        } else {
            new File(path).delete();
            reporter.onVerifying();
        }
    }
    
    @Override
    public void onSuccess() {
        reporter.onFlashSucceeded();
        // Unlike FlashTaskCallback, this creates a restore flag before the reboot to recovery.
        FlashUtils.createNeedRestoreFlag();
        outer.rebootToRecovery();
        RootShell.getInstance(outer.activity).close();
        reporter.onFlashEnded();
    }
    
    @Override
    public void onCancel() {
        reporter.onFinished();
    }
    
    @Override
    public void onDone() {
        
    }
}
