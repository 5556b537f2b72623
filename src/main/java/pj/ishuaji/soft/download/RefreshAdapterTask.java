/*
 * Notifies the fragment's adapter so the list redraws. It is skipped while the adapter is still
 * null.
 */
package pj.ishuaji.soft.download;

final class RefreshAdapterTask implements Runnable {
  public final void run() {
    if (fragment.listAdapter == null) {
      return;
    }
    fragment.listAdapter.notifyDataSetChanged();
  }

  RefreshAdapterTask(FragSoftNet fragSoftNet) {
    this.fragment = fragSoftNet;
  }
  
  final FragSoftNet fragment;
}
