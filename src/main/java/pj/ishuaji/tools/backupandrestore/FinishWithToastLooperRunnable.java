package pj.ishuaji.tools.backupandrestore;

import android.os.Looper;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * Finishes the activity with no transition, then shows the success toast from this thread.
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
        // Runs on a worker thread, so the toast needs its own looper
        Looper.prepare();
        Utils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.success_txt));
        // loop() blocks this thread until its looper quits, so nothing placed after it would run.
        Looper.loop();
    }
}
