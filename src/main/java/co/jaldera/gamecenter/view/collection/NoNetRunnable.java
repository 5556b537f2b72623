/*
 * Shows only the no-network view, which retries the load on tap, hiding the list, loading and
 * empty views; posted by showNoNet.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

final class NoNetRunnable implements Runnable{
	final CollectionFragment fragment;
	NoNetRunnable(CollectionFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void run() {
		fragment.listView.setVisibility(View.GONE);
		fragment.noNetView.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.emptyView.setVisibility(View.GONE);
	}
}
