/*
 * A runnable that finishes ActBackupSys without an exit animation and then shows the toast for the
 * backup_status_opt_show_confirm_no string. finish only requests the close, so the activity still
 * works as the toast's context.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishSysFailureTask implements Runnable {

    FinishSysFailureTask(final ActBackupSys host) {
        activity = host;
    }

    final ActBackupSys activity;

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        Utils.showToast(activity, activity.getString(R.string.backup_status_opt_show_confirm_no));
    }
}
