/*
 * Posted through the fragment's uiHandler after an item is marked installed; it redraws the list
 * unless there is no adapter yet.
 */
package pj.ishuaji.soft.download;

final class InstallNotifyTask implements Runnable {
  public final void run() {
    if (task.receiver.fragment.listAdapter == null) {
      return;
    }
    task.receiver.fragment.listAdapter.notifyDataSetChanged();
  }
  

  InstallNotifyTask(PackageInstallTask task) {
    this.task = task;
  }
  
  final PackageInstallTask task;
}
