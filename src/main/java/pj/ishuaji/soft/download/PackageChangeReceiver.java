/*
 * Receives package broadcasts and runs a PackageInstallTask for each one on a new thread.
 * onReceive runs on the main thread, so the package manager lookup and the list scan are kept off
 * it.
 */
package pj.ishuaji.soft.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver extends BroadcastReceiver {

  public final void onReceive(Context context, Intent intent) {
    Thread thread = new Thread(new PackageInstallTask(this, intent,
        context));
    thread.start();
  }
  
  final FragSoftNet fragment;

  PackageChangeReceiver(FragSoftNet fragSoftNet) {
    super();
    this.fragment = fragSoftNet;
  }
}
