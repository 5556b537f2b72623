/*
 * Hides the grid and the loading view and shows the no-network panel; clicking the panel starts a
 * new load.
 */
package co.jaldera.gamecenter.view.category;

import android.view.View;

final class ShowNoNetRunnable implements Runnable {

	final CategoryFragment fragment;
	
	ShowNoNetRunnable(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.gridView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.noNetView.setVisibility(View.VISIBLE);
	}

}
