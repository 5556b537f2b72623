/*
 * Applies a loaded page of game data on the main thread. The first page creates the fragment's
 * adapter, wires up the list view and registers the fragment for download events. Later pages are
 * appended to the existing adapter. Afterwards the empty, loading and error views are hidden, the
 * content view is shown and the counts are refreshed.
 */
package pj.ishuaji.game.download;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class ListLoadUpdater implements Runnable {

	final FragGameNet fragment;
	private final List items;
	private final ListView listView;
	private final View emptyView;
	private final View loadingView;
	private final View errorView;
	private final View contentView;

	ListLoadUpdater(FragGameNet fragment, List items, ListView listView, View emptyView, View loadingView, View errorView, View contentView) {
		this.fragment = fragment;
		this.items = items;
		this.listView = listView;
		this.emptyView = emptyView;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		if (fragment.isRemoving() || fragment.isDetached()) {
			return;
			// 已经离开了本页面。则不要改变本页面的view布局。
		}

		// A null adapter marks the first page. Registering the download listener only here keeps
		// the fragment from being added again on every later page.
		if (fragment.gameAdapter == null) {
			fragment.gameAdapter = new GameListAdapter(fragment.getActivity(), fragment, fragment.loader, items);
			listView.setAdapter(fragment.gameAdapter);
			listView.setOnItemClickListener(fragment);
			listView.setVisibility(View.VISIBLE);

			// 增加下载事件监听器绑定
			fragment.downloadManager.addListener(fragment);
		} else {
			fragment.gameAdapter.addItems(items);
			// requestLayout makes the list measure itself again after the adapter grew.
			listView.requestLayout();
		}

		if (fragment.gameAdapter != null) {
			fragment.setViewVisibility(emptyView, View.GONE);
			fragment.setViewVisibility(loadingView, View.GONE);
			fragment.setViewVisibility(errorView, View.GONE);
			fragment.setViewVisibility(contentView, View.VISIBLE);

			fragment.refreshCounts();
		}
	}
}
