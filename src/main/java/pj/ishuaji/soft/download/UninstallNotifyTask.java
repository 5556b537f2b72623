/*
 * Posted through the fragment's uiHandler after an item is reset. It redraws the list unless there
 * is no adapter.
 */
package pj.ishuaji.soft.download;

final class UninstallNotifyTask implements Runnable {
  public final void run() {
    if (task.receiver.fragment.listAdapter == null) {
      return;
    }
    task.receiver.fragment.listAdapter.notifyDataSetChanged();
  }

  UninstallNotifyTask(UninstallTask task) {
    this.task = task;
  }
  
  final UninstallTask task;
}
