/*
 * Shows the error view and hides the loading and empty views. It is skipped while the fragment is
 * being removed or is detached. This task holds no content view, so the content view's visibility
 * is left unchanged.
 */
package pj.ishuaji.soft.download;

import android.view.View;

final class ShowErrorStateTask implements Runnable {

  ShowErrorStateTask(FragSoftNet fragSoftNet, View loadingView,
      View emptyView, View errorView) {
    this.fragment = fragSoftNet;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
  }
  
  public final void run() {
    if (this.fragment.isRemoving() || this.fragment.isDetached()) {
      return;
    }
    FragSoftNet.setViewVisibility(loadingView, View.GONE);
    FragSoftNet.setViewVisibility(emptyView, View.GONE);
    FragSoftNet.setViewVisibility(errorView, View.VISIBLE);
  }

  final FragSoftNet fragment;
  private final View loadingView;
  private final View emptyView;
  private final View errorView;
}
