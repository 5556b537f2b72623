/*
 * Turns the three install broadcasts that SoftApplication registers into notifications. A finished
 * install shows a notification that launches the app. An install in progress swaps in a processing
 * notice. A failed install shows a notification that opens the APK file. Each broadcast carries a
 * PendingInstall in its data extra, and that install's id, cast to int, keys the notification, so
 * later events for the same install replace earlier ones.
 */
package pj.ishuaji;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import framework.install.AppInstaller;
import framework.install.PendingInstall;

final class InstallEventReceiver extends BroadcastReceiver {
    final SoftApplication application;

    InstallEventReceiver(final SoftApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // Actions are matched ignoring case; any other action falls through all branches and does
        // nothing.
        if ("pj.ishuaji.install.apk_change".equalsIgnoreCase(action)) {
            // The data extra must hold a non-null PendingInstall, since its fields are read
            // straight away.
            final PendingInstall pendingInstall = (PendingInstall) intent.getSerializableExtra("data");
            // The launch intent is looked up by package name, so tapping the notification opens
            // the newly installed app.
            final PendingIntent launchPendingIntent = AppInstaller.getInstance(context).getLaunchPendingIntent(pendingInstall.packageName);
            final String string = this.application.getString(R.string.msg_notify_auto_install_complete, new Object[]{pendingInstall.label});
            final String string2 = this.application.getString(R.string.msg_notify_auto_install_complete_detail);
            this.application.notifier.show((int) pendingInstall.id, string, string2, R.drawable.ic_launcher, launchPendingIntent, true);
        } else if ("pj.ishuaji.install.apk_installing".equalsIgnoreCase(action)) {
            // Same extra contract as above: a PendingInstall under the data key.
            final PendingInstall pendingInstall2 = (PendingInstall) intent.getSerializableExtra("data");
            // Cancelling first ensures the processing notice replaces whatever was shown under
            // this id, such as the start notice.
            this.application.notifier.cancel((int) pendingInstall2.id);
            final String string3 = this.application.getString(R.string.msg_notify_auto_install_processing);
            final String string4 = this.application.getString(R.string.msg_notify_auto_install_processing_detail);
            // Uses the shorter show overload, with no icon or tap intent, unlike the complete and
            // fail branches.
            this.application.notifier.show((int) pendingInstall2.id, string3, string4);
        } else if ("pj.ishuaji.install.apk_installFail".equalsIgnoreCase(action)) {
            // Same extra contract; the apkPath field feeds the view intent below.
            final PendingInstall pendingInstall3 = (PendingInstall) intent.getSerializableExtra("data");
            // Tapping the failure notification opens the downloaded APK at apkPath, so the user
            // can install it by hand.
            final PendingIntent viewApkPendingIntent = AppInstaller.getInstance(this.application.getApplicationContext()).createViewApkPendingIntent(pendingInstall3.apkPath);
            final String string5 = this.application.getString(R.string.msg_notify_auto_install_fail);
            final String string6 = this.application.getString(R.string.msg_notify_auto_install_fail_detail);
            this.application.notifier.show((int) pendingInstall3.id, string5, string6, R.drawable.ic_launcher, viewApkPendingIntent, true);
        }
    }
}
