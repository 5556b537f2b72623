/*
 * Shows only the content view by hiding the loading, empty and error views. It does nothing while
 * the fragment is being removed or is detached. Unlike ShowContentTask, it leaves the adapter, the
 * download listener and the loading state as they are.
 */
package pj.ishuaji.soft.download;

import android.view.View;

final class ShowContentRefreshTask implements Runnable {
  public final void run() {
    if (this.fragment.isRemoving() || this.fragment.isDetached()) {
      return;
    }
    FragSoftNet.setViewVisibility(loadingView, View.GONE);
    FragSoftNet.setViewVisibility(emptyView, View.GONE);
    FragSoftNet.setViewVisibility(errorView, View.GONE);
    FragSoftNet.setViewVisibility(contentView, View.VISIBLE);
  }

  ShowContentRefreshTask(FragSoftNet fragSoftNet, View loadingView,
      View emptyView, View errorView, View contentView) {
    this.fragment = fragSoftNet;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.contentView = contentView;
  }
  
  final FragSoftNet fragment;
  private final View loadingView;
  private final View emptyView;
  private final View errorView;
  private final View contentView;

}
