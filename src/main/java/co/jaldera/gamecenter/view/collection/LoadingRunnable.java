/*
 * Shows only the loading view, hiding the list, empty and no-network views; posted by
 * showUuidEmptyError at the start of each load.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

final class LoadingRunnable implements Runnable {
	final CollectionFragment fragment;
	LoadingRunnable(CollectionFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void run() {
		fragment.listView.setVisibility(View.GONE);
		fragment.noNetView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.emptyView.setVisibility(View.GONE);
	}
}
