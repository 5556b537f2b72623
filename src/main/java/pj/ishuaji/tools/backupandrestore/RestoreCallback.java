/*
 * Drives the restore after a flash task reports back, relaying each step to the launcher's
 * RestoreFlowCallback. onError downloads the named file and reruns the task. onSuccess sets flags,
 * extracts busybox and toolbox, and writes a reboot-into-recovery script through the root shell.
 * onStart and onCancel only forward. All state is reached through flow.launcher, which supplies
 * both the activity and the callback.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.flash.FlashListener;
import framework.flash.FlashTask;
import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.flash.install.HttpFileDownloader;

import java.io.File;
import java.io.IOException;

final class RestoreCallback implements FlashListener {
    final RestoreFlowRunnable flow;

    RestoreCallback(RestoreFlowRunnable restoreFlowRunnable) {
        this.flow = restoreFlowRunnable;
    }

    @Override // framework.flash.FlashListener
    public final void onError(FlashTask flashTask, String str) {
        // The same string is handed to the downloader and, if the download fails, deleted as a
        // local file path.
        this.flow.launcher.callback.onDownloadStart();
        if (HttpFileDownloader.getInstance().downloadFile(this.flow.launcher.activity, str, new RestoreProgressListener(this))) {
            this.flow.launcher.callback.onDownloadComplete();
            // The rerun reports to this same listener, so another onError can start another
            // download round.
            flashTask.run();
        } else {
            new File(str).delete();
            this.flow.launcher.callback.onDownloadFailed();
        }
    }

    // Writes a reboot-into-recovery script through the root shell.
    @Override // framework.flash.FlashListener
    public final void onSuccess() {
        // The restore flag and the mark scripts are written before the wait, so they exist even
        // when the reboot script is never written.
        FlashUtils.createRestoreSysFlag();
        FlashUtils.writeMarkScripts(this.flow.launcher.activity, FlashType.RESTORE);
        RestoreLauncher restoreLauncher = this.flow.launcher;
        boolean written = false;
        try {
            // The sleeps sit inside the try, so an interrupt skips the script; the callbacks below
            // then report the restore as failed.
            Thread.sleep(9000L);
            try {
                // Copy failures are swallowed, so the script is built with these paths whether or
                // not the files were extracted.
                ResourceExtractor.copyRawResource(R.raw.busybox, "busybox", restoreLauncher.activity.getApplicationContext());
                ResourceExtractor.copyRawResource(R.raw.toolbox, "toolbox", restoreLauncher.activity.getApplicationContext());
            } catch (Exception ignored) {
            }
            String busyboxPath = restoreLauncher.activity.getFilesDir().getAbsolutePath() + "/busybox";
            String toolboxPath = restoreLauncher.activity.getFilesDir().getAbsolutePath() + "/toolbox";
            RecoveryScriptBuilder scriptBuilder = new RecoveryScriptBuilder();
            scriptBuilder.deletePath(busyboxPath);
            // The reboot step takes the toolbox path directly, before removePath is called.
            scriptBuilder.rebootTo(RebootMode.RECOVERY, toolboxPath);
            scriptBuilder.removePath(toolboxPath);
            String script = scriptBuilder.readOutput();
            // An IOException here leaves written false, which leads to onDownloadFailed below.
            RootShell.getInstance(restoreLauncher.activity).write(script);
            written = true;
            // An interrupt during this second sleep still counts as written, because the flag is
            // already set.
            Thread.sleep(3000L);
        } catch (IOException ignored) {
        } catch (InterruptedException ignored) {
        }
        // These run only when the script was handed to the root shell.
        if (written) {
            this.flow.launcher.callback.onScriptWritten();
        }
        // The root shell is closed on every path, after the script notice and before the final
        // outcome.
        RootShell.getInstance(this.flow.launcher.activity).close();
        if (written) {
            this.flow.launcher.callback.onRestoreLaunched();
        } else {
            this.flow.launcher.callback.onDownloadFailed();
        }
    }

    @Override // framework.flash.FlashListener
    public final void onCancel() {
        this.flow.launcher.callback.onFlashCancelled();
    }

    @Override // framework.flash.FlashListener
    public final void onDone() {
    }

    @Override // framework.flash.FlashListener
    public final void onStart() {
        this.flow.launcher.callback.onFlashStart();
    }
}
