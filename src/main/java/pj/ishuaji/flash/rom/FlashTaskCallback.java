/*
 * Listener for FlashStarter's test task that maps task events to reporter calls. It retries after
 * downloading the file at the path an error names, and it reboots to recovery on success.
 */
package pj.ishuaji.flash.rom;

import java.io.File;

import framework.flash.FlashListener;
import framework.flash.FlashTask;
import framework.shell.RootShell;
import pj.ishuaji.flash.install.HttpFileDownloader;

final class FlashTaskCallback implements FlashListener {
    
    final FlashStarter starter;
    private final FlashEventListener reporter;
    
    FlashTaskCallback(FlashStarter starter, FlashEventListener reporter) {
        this.starter = starter;
        this.reporter = reporter;
    }
    
    @Override
    public void onStart() {
        reporter.onCheckFailed(FlashFailure.UnRoot);
    }
    
    @Override
    public void onError(FlashTask task, String path) {
        reporter.onShowProgress();
        // Downloads path with percent feedback. On success the same task runs again; otherwise the
        // file at path is deleted and onVerifying is reported.
        if (HttpFileDownloader.getInstance().downloadFile(starter.outer.activity, path, new FlashTaskPercentListener(this, reporter))) {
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
        // The reboot comes before the root shell is closed and before onFlashEnded is reported.
        starter.outer.rebootToRecovery();
        RootShell.getInstance(starter.outer.activity).close();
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
