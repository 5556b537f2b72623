/*
 * Switches the fragment to the no-network panel and hides the grid and the loading view; clicking
 * the panel retries the load.
 */
package co.jaldera.gamecenter.view.category;

import android.view.View;

final class ShowErrorRunnable implements Runnable {

	final CategoryFragment fragment;
	
	ShowErrorRunnable(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.gridView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.noNetView.setVisibility(View.VISIBLE);
	}

}
