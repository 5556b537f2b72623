/*
 * Worker job for an intent from DeleteDownloadTaskReceiver. When the _type extra is TaskType.Soft,
 * it finds the first list item whose id equals the _data extra. That item is reset to Undownload
 * and UninstallNotifyTask is posted to redraw the list.
 */
package pj.ishuaji.soft.download;

import android.content.Intent;

import java.io.Serializable;
import java.util.Iterator;

import pj.ishuaji.download.TaskType;

final class UninstallTask implements Runnable {
  public final void run() {
    Serializable serializable = intent.getSerializableExtra("_type");
    // A missing extra, or any type other than Soft, ends the job before the list is touched.
    if (serializable == null || !(serializable instanceof TaskType)
        || (TaskType) serializable != TaskType.Soft) {
      return;
    }
    // A missing _data extra gives -1, which matches only an item whose id is -1.
    long id = intent.getLongExtra("_data", -1L);
    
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
    } while (bean.id != id);
    
    bean.status = DownloadStatus.Undownload;
    receiver.fragment.uiHandler.post(new UninstallNotifyTask(this));
  }

  UninstallTask(DeleteDownloadTaskReceiver receiver,
      Intent intent) {
    this.receiver = receiver;
    this.intent = intent;
  }

  final DeleteDownloadTaskReceiver receiver;
  private final Intent intent;
}
