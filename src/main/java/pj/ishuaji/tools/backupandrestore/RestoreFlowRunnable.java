/*
 * Runs one restore under a wake lock. It picks the expert or standard task by standardMode,
 * attaches a RestoreCallback, runs the task on the current thread, then releases the lock.
 */
package pj.ishuaji.tools.backupandrestore;

import cn.seltavex.framework.util.WakeLockHelper;
import framework.flash.FlashTask;

final class RestoreFlowRunnable implements Runnable {
    final RestoreLauncher launcher;
    private final boolean standardMode;
    private final String path;

    RestoreFlowRunnable(RestoreLauncher restoreLauncher, boolean standardMode, String backupPath) {
        this.launcher = restoreLauncher;
        this.standardMode = standardMode;
        this.path = backupPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WakeLockHelper.getInstance(this.launcher.activity).acquire();
        // false selects ExpertRestoreTask and true selects RestoreDialogTask.
        FlashTask flashTask = !this.standardMode ? new ExpertRestoreTask(this, this.launcher.activity, this.path, this.standardMode) : new RestoreDialogTask(this, this.launcher.activity, this.path, this.standardMode);
        flashTask.setListener(new RestoreCallback(this));
        flashTask.run();
        WakeLockHelper.getInstance(this.launcher.activity).release();
    }
}
