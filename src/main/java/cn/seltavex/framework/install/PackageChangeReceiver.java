/*
 * Reacts to the package added and replaced broadcasts that AppManagerImpl registers for. It
 * resolves the broadcast's UID to package names, finds the first PendingApp matching the first of
 * them, sends an app-private broadcast carrying that entry under "data", and drops it from the
 * pending list. A package with no matching entry produces no broadcast.
 */
package cn.seltavex.framework.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Iterator;

final class PackageChangeReceiver extends BroadcastReceiver {
    final AppManagerImpl owner;

    PackageChangeReceiver(AppManagerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing UID gives -1; the null and empty checks below end handling when no package is
        // found.
        int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);
        PackageManager pm = context.getPackageManager();
        String[] packages = pm.getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            Iterator iterator = owner.pendingApps.iterator();
            PendingApp entry = null;
            while (iterator.hasNext()) {
                PendingApp candidate = (PendingApp) iterator.next();
                // Only the first package of the UID is compared, ignoring case.
                if (candidate.matchesPackage(packages[0])) {
                    entry = candidate;
                    if (FrameworkState.instance == null)
                        FrameworkState.instance = new FrameworkState();
                    FrameworkState statics = FrameworkState.instance;
                    if (context != null && entry != null) {
                        Intent value = new Intent();
                        value.setAction("CN.ZJY.FRAMEWORK." + context.getPackageName() + ".INSTALL.APK_CHANGE_SHOWSHOW");
                        value.putExtra("data", entry);
                        // setPackage limits delivery to this app's own receivers.
                        value.setPackage(context.getPackageName());
                        context.sendBroadcast(value);
                    }
                    break;
                }
            }
            // LinkedList.remove drops the first element equal to entry, as decided by
            // PendingApp.equals.
            if (entry != null) {
                owner.pendingApps.remove(entry);
            }
        }
    }
}
