/*
 * Receives package added and replaced broadcasts for AppInstaller. When the device is rooted and
 * fast install mode is on, it matches the changed package against pendingInstalls. The first match
 * is marked finished, announced with an apk_change broadcast carrying it, and removed from the
 * list.
 */
package framework.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import framework.shell.RootShell;
import pj.ishuaji.core.SharedPrefsSettings;

final class PackageChangeReceiver extends BroadcastReceiver {
  final AppInstaller owner;
  
  PackageChangeReceiver(AppInstaller i) {
      super();
      owner = i;
  }

  public final void onReceive(Context context, Intent intent) {
      PendingInstall item = null;
      // A missing UID extra gives -1, for which getPackagesForUid returns null, and the null check
      // below then skips all work.
      int uid = intent.getIntExtra("android.intent.extra.UID", -1);
      String packageNames[] = context.getPackageManager().getPackagesForUid(uid);

      if (RootShell.isRooted() && SharedPrefsSettings.getInstance(context).isFastInstallMode()
              && packageNames != null && packageNames.length > 0) {

          Iterator iter = owner.pendingInstalls.iterator();
          do {
              if (!iter.hasNext())
                  break;
              PendingInstall pending = (PendingInstall)iter.next();
              // Only the first package name for the UID is compared, and without regard to case.
              if (pending.matchesPackage(packageNames[0])) {
                  item = pending;
                  InstallHelper.getInstance();
                  pending.installFinished = true;
                  Intent changed = new Intent();
                  changed.setAction("pj.ishuaji.install.apk_change");
                  changed.putExtra("data", pending);
                  context.sendBroadcast(changed);
                  break;
              }
          } while (true);

          // Removal waits until iteration has ended, so the iterator is never disturbed; remove
          // relies on PendingInstall.equals and so matches by exact package name.
          if (item != null)
              owner.pendingInstalls.remove(item);
      }
  }
}
