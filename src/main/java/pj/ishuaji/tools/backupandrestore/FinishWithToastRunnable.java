/*
 * Closes the ActRestorePrivate activity with no animation, then shows string resource 2131231482
 * as a toast through the application context, which outlives the finished activity.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.util.Utils;

final class FinishWithToastRunnable implements Runnable {
    final ActRestorePrivate activity;

    FinishWithToastRunnable(ActRestorePrivate actRestorePrivate) {
        this.activity = actRestorePrivate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
        Utils.showToast(this.activity.getApplicationContext(), this.activity.getString(2131231482));
    }
}
