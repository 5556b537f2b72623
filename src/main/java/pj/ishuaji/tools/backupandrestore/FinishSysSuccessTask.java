/*
 * A runnable that finishes ActBackupSys without an exit animation and then shows the toast for the
 * backup_status_opt_show_confirm_title string, using the activity as its context after requesting
 * the close.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishSysSuccessTask implements Runnable {

    FinishSysSuccessTask(final ActBackupSys host) {
        activity = host;
    }

    final ActBackupSys activity;

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        Utils.showToast(activity, activity.getString(R.string.backup_status_opt_show_confirm_title));
    }
}
