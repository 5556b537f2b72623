/*
 * Standard-mode restore task: while preparing, it turns off the flash-notice preference and starts
 * the flash through RestoreLauncher.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import framework.flash.RestoreTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class RestoreDialogTask extends RestoreTask {
    final RestoreFlowRunnable flow;
    private final boolean standardMode;

    RestoreDialogTask(RestoreFlowRunnable restoreFlowRunnable, Activity activity, String backupPath, boolean standardMode) {
        super(activity, backupPath);
        this.flow = restoreFlowRunnable;
        this.standardMode = standardMode;
    }

    @Override // framework.flash.RestoreTask
    public final void onPrepare() {
        SharedPrefsSettings.getInstance(this.flow.launcher.activity).setShowFlashNotifyBefore(false);
        // RestoreFlowRunnable creates this class only when standardMode is true, so from there
        // launchFlash runs FlashAction.RESTORE.
        RestoreLauncher.launchFlash(this.flow.launcher, this.standardMode);
    }
}
