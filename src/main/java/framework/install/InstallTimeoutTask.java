/*
 * Waits three minutes after a root install. If PackageChangeReceiver has not marked the item
 * finished by then, it broadcasts apk_installFail carrying the item.
 */
package framework.install;

import android.content.Context;
import android.content.Intent;

final class InstallTimeoutTask implements Runnable {
  final AppInstaller owner;
  private final PendingInstall item;
  
  InstallTimeoutTask(AppInstaller owner, PendingInstall item) {
      this.owner = owner;
      this.item = item;
  }

  public final void run() {
      try {
          // 180000 ms is 3 minutes; an interrupt ends the wait early, and the check below still
          // runs.
          Thread.sleep(180000L);

      } catch (InterruptedException e) {
      }
      // 超时仍未收到安装完成广播则视为安装失败
      if (!item.installFinished) {
          InstallHelper.getInstance();
          Context context = owner.app;
          Intent intent = new Intent();
          intent.setAction("pj.ishuaji.install.apk_installFail");
          intent.putExtra("data", item);
          context.sendBroadcast(intent);
      }
  }
}
