package pj.ishuaji.soft.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeleteDownloadTaskReceiver extends BroadcastReceiver {

  /**
   * A deleted task resets its row on a thread of its own; UninstallTask reads the intent.
   */
  public final void onReceive(Context context, Intent intent) {
    Thread thread = new Thread(new UninstallTask(this, intent));
    thread.start();
  }

  final FragSoftNet fragment;

  DeleteDownloadTaskReceiver(FragSoftNet fragSoftNet) {
    super();
    this.fragment = fragSoftNet;
  }
}
