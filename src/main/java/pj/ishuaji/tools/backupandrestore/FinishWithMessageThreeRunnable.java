/*
 * Ends ActRestoreSys without an exit animation and then shows the restorefail_txt toast, with the
 * finished activity as the toast context.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithMessageThreeRunnable implements Runnable {
    final ActRestoreSys activity;

    FinishWithMessageThreeRunnable(ActRestoreSys actRestoreSys) {
        this.activity = actRestoreSys;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
        Utils.showToast(this.activity, this.activity.getString(R.string.restorefail_txt));
    }
}
