/*
 * Runs off the main thread after a package broadcast. It waits half a second, takes the package
 * name from the intent data, and asks the application to show its move-to-storage prompt. Names
 * found in the application's pending-package list are skipped.
 */
package pj.ishuaji;

import android.content.Context;
import android.content.Intent;

final class ApkInstallTask implements Runnable {
    final ApkListener listener;
    private final Context context;
    private final Intent intent;

    ApkInstallTask(final ApkListener listener, final Context context, final Intent intent) {
        this.listener = listener;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        boolean found = false;
        try {
            // An interrupt only cuts the half-second wait short; it is swallowed and the task
            // carries on.
            Thread.sleep(500L);
        } catch (InterruptedException ex) {
        }
        final SoftApplication softApplication = (SoftApplication) this.context.getApplicationContext();
        // strip the "package:" prefix
        final String substring = this.intent.getDataString().substring(8);
        // getPendingPackages returns null for an empty list, so null here means nothing is pending
        // and the prompt is shown.
        if (softApplication.getPendingPackages() != null) {
            for (int i = 0; i < softApplication.getPendingPackages().size(); ++i) {
                if (substring.equals(softApplication.getPendingPackages().get(i))) {
                    found = true;
                    break;
                }
            }
            // packages listed as pending are left alone
            if (found) {
                return;
            }
        }
        softApplication.showMoveNotification(substring);
    }
}
