package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import framework.flash.RestoreTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class RestoreDialogTask extends RestoreTask {
    final RestoreFlowRunnable flow;
    private final boolean expert;

    RestoreDialogTask(RestoreFlowRunnable restoreFlowRunnable, Activity activity, String str, boolean z) {
        super(activity, str);
        this.flow = restoreFlowRunnable;
        this.expert = z;
    }

    @Override // framework.flash.RestoreTask
    public final void onPrepare() {
        SharedPrefsSettings.getInstance(this.flow.launcher.activity).setShowFlashNotifyBefore(false);
        RestoreLauncher.launchFlash(this.flow.launcher, this.expert);
    }
}
