/*
 * Closes the private-data backup activity without a closing animation, then shows the failure
 * toast through the application context, which outlives the finished activity.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithFailureToastTask implements Runnable {
    final ActBackupPrivate owner;

    FinishWithFailureToastTask(ActBackupPrivate activity) {
        this.owner = activity;
    }

	@Override
	public final void run() {
		this.owner.finish();
		 this.owner.overridePendingTransition(0, 0);
		Utils.showToast(this.owner.getApplicationContext(),
		        this.owner.getString(R.string.act_tool_backup_private_failure_toast));
	}
}
