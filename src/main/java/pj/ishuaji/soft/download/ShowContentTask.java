package pj.ishuaji.soft.download;

import android.view.View;

final class ShowContentTask implements Runnable {
  /**
   * Does nothing while the fragment is being removed or is detached.
   */
  public final void run() {
    if (this.fragment.isRemoving() || this.fragment.isDetached()) {
      return;
    }
    // Stops receiving download events, refreshes the list and filter state, then shows only the
    // content view. A page bound before this ran is dropped: the next page makes a new list.
    this.fragment.downloadManager.removeListener(this.fragment);
    this.fragment.listAdapter = null;
    FragSoftNet.finishLoading(this.fragment);
    FragSoftNet.enableAutoLoad(this.fragment);
    FragSoftNet.setViewVisibility(loadingView, View.GONE);
    FragSoftNet.setViewVisibility(emptyView, View.GONE);
    FragSoftNet.setViewVisibility(errorView, View.GONE);
    FragSoftNet.setViewVisibility(contentView, View.VISIBLE);
  }

  ShowContentTask(FragSoftNet fragSoftNet, View loadingView,
      View emptyView, View errorView, View contentView) {
    this.fragment = fragSoftNet;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.contentView = contentView;
  }

  private final View loadingView;
  private final View emptyView;
  private final View errorView;
  private final View contentView;
  final FragSoftNet fragment;
}
