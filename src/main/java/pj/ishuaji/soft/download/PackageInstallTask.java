/*
 * Worker-thread job that turns the broadcast's UID into its first package name. It finds the first
 * list item whose pkg matches that name, ignoring case, sets the item to Install and posts
 * InstallNotifyTask to redraw the list. It returns early when the UID has no packages, when no
 * adapter exists or when no item matches.
 */
package pj.ishuaji.soft.download;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class PackageInstallTask implements Runnable {
  public final void run() {
    // Uses -1 when the intent has no UID extra.
    int uid = intent.getIntExtra("android.intent.extra.UID", -1);
    String[] apps = context.getPackageManager().getPackagesForUid(uid);
    if (apps == null || apps.length <= 0) {
      return;
    }
    String pkgName = apps[0];
    
    if (receiver.fragment.listAdapter == null) {
      return;
    }
    Iterator iterator = receiver.fragment.listAdapter.getItems().iterator();
    SoftListBean bean;
    do {
      if (!iterator.hasNext()) {
        return;
      }
      bean = (SoftListBean) iterator.next();
    } while (bean.pkg == null || !bean.pkg.equalsIgnoreCase(pkgName));
    
    bean.status = DownloadStatus.Install;
    receiver.fragment.uiHandler.post(new InstallNotifyTask(this));
  }

  PackageInstallTask(
      PackageChangeReceiver receiver, Intent intent, Context context) {
    this.receiver = receiver;
    this.intent = intent;
    this.context = context;
  }

  final PackageChangeReceiver receiver;
  private final Intent intent;
  private final Context context;
}
