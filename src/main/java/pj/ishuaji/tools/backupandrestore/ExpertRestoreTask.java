/*
 * Expert-mode restore task: while preparing, it turns off the flash-notice preference and launches
 * the flash through RestoreLauncher.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import framework.flash.RestoreExpertTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class ExpertRestoreTask extends RestoreExpertTask {
    final RestoreFlowRunnable flow;
    private final boolean standardMode;

    ExpertRestoreTask(RestoreFlowRunnable restoreFlowRunnable, Activity activity, String backupPath, boolean standardMode) {
        super(activity, backupPath);
        this.flow = restoreFlowRunnable;
        this.standardMode = standardMode;
    }

    @Override // framework.flash.RestoreExpertTask
    public final void onPrepare() {
        SharedPrefsSettings.getInstance(this.flow.launcher.activity).setShowFlashNotifyBefore(false);
        // RestoreFlowRunnable builds this class only when standardMode is false, so from there
        // launchFlash takes its RESTORE_EXPERT branch.
        RestoreLauncher.launchFlash(this.flow.launcher, this.standardMode);
    }
}
