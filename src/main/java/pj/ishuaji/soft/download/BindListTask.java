/*
 * Takes one loaded page and shows it for a FragSoftNet fragment; it touches views, so it must run
 * on the UI thread. When no adapter exists, a SoftNetAdapter is created, item clicks are wired,
 * the list is shown and the fragment is registered with the download manager; otherwise the items
 * are appended to the current adapter. It then hides the loading, empty and error views, shows the
 * content view and calls finishLoading.
 */
package pj.ishuaji.soft.download;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class BindListTask implements Runnable {

  BindListTask(FragSoftNet fragSoftNet, List items, ListView listView,
      View loadingView, View emptyView, View errorView, View contentView) {
    this.fragment = fragSoftNet;
    this.items = items;
    this.listView = listView;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.contentView = contentView;
  }
  
  public final void run() {
    // Stops here while the fragment is being removed or is detached, so its views are not changed
    // after it leaves.
    if (this.fragment.isRemoving() || this.fragment.isDetached()) {
      return;
    }
    if (this.fragment.listAdapter == null) {
      this.fragment.listAdapter = new SoftNetAdapter(fragment.getActivity(), fragment, this.fragment.presenter, items);
      listView.setAdapter(this.fragment.listAdapter);
      listView.setOnItemClickListener(this.fragment);
      listView.setVisibility(View.VISIBLE);
      this.fragment.downloadManager.addListener(this.fragment); 
    } else {
      this.fragment.listAdapter.appendItems(items);
      listView.requestLayout();
    }
    if (this.fragment.listAdapter != null) {
      FragSoftNet.setViewVisibility(loadingView, View.GONE);
      FragSoftNet.setViewVisibility(emptyView, View.GONE);
      FragSoftNet.setViewVisibility(errorView, View.GONE);
      FragSoftNet.setViewVisibility(contentView, View.VISIBLE);
      FragSoftNet.finishLoading(this.fragment);
    }
  }

  final FragSoftNet fragment;
  private final List items;
  private final ListView listView;
  private final View loadingView;
  private final View emptyView;
  private final View errorView;
  private final View contentView;
}
