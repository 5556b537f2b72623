/*
 * Main-thread task that, unless the fragment is leaving, unregisters the fragment from download
 * events and refreshes its counts and header. It then hides the empty, loading, error and retry
 * views and shows only the content view.
 */
package pj.ishuaji.game.download;

import android.view.View;

final class NetViewsUpdater implements Runnable {

	final FragGameNet fragment;
	private final View emptyView;
	private final View loadingView;
	private final View errorView;
	private final View retryView;
	private final View contentView;

	NetViewsUpdater(FragGameNet fragment, View emptyView, View loadingView, View errorView, View retryView, View contentView) {
		this.fragment = fragment;
		this.emptyView = emptyView;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.retryView = retryView;
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		if (fragment.isRemoving() || fragment.isDetached()) {
			return;
			// 已经离开了本页面。则不要改变本页面的view布局。
		}
		// This removes the listener that ListLoadUpdater registers when it creates the adapter.
		fragment.downloadManager.removeListener(fragment);

		fragment.refreshCounts();

		fragment.refreshHeader();

		fragment.setViewVisibility(emptyView, View.GONE);
		fragment.setViewVisibility(loadingView, View.GONE);
		fragment.setViewVisibility(errorView, View.GONE);
		fragment.setViewVisibility(retryView, View.GONE);
		fragment.setViewVisibility(contentView, View.VISIBLE);
	}
}
