/*
 * Hides the given view with GONE, so it gives up its layout space, then toasts the given message
 * on the option activity.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;

import pj.ishuaji.util.Utils;

final class HideViewAndToastTask implements Runnable {
    final ActBackupApkOption activity;
    private final View view;
    private final String message;

    HideViewAndToastTask(ActBackupApkOption activity, View view, String message) {
        this.activity = activity;
        this.view = view;
        this.message = message;
    }

    public final void run() {
        this.view.setVisibility(View.GONE);
        Utils.showToast(activity, message);
    }
}
