/*
 * Shows only the empty-collection view, hiding the list, loading and no-network views; posted by
 * the fragment's showEmpty.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

final class EmptyRunnable implements Runnable {
	final CollectionFragment fragment;
	EmptyRunnable(CollectionFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void run() {
		fragment.listView.setVisibility(View.GONE);
		fragment.noNetView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.emptyView.setVisibility(View.VISIBLE);
	}
}
