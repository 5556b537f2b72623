/*
 * Redraws the fragment's list by notifying its adapter. It does nothing until the first page has
 * created an adapter.
 */
package pj.ishuaji.soft.download;

final class RefreshAdapterAltTask implements Runnable {
  public final void run() {
    if (fragment.listAdapter == null) {
      return;
    }
    fragment.listAdapter.notifyDataSetChanged();
  }

  RefreshAdapterAltTask(FragSoftNet fragSoftNet) {
    this.fragment = fragSoftNet;
  }
  
  final FragSoftNet fragment;
}
