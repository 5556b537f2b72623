package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * Finishes the activity with no transition, then shows the failure toast; it runs on the UI thread.
 */
final class FinishWithToastLooperRunnable implements Runnable {
    final ActRestorePrivate activity;

    FinishWithToastLooperRunnable(ActRestorePrivate actRestorePrivate) {
        this.activity = actRestorePrivate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
        Utils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.restorefail_txt));
    }
}
