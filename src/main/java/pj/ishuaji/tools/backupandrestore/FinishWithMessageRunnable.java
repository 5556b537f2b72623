/*
 * Closes the ActRestoreSys activity with no transition animation, then shows the
 * restorenotroot_msg toast, using the activity itself as the toast context.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithMessageRunnable implements Runnable {
    final ActRestoreSys activity;

    FinishWithMessageRunnable(ActRestoreSys actRestoreSys) {
        this.activity = actRestoreSys;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
        Utils.showToast(this.activity, this.activity.getString(R.string.restorenotroot_msg));
    }
}
