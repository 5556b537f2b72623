/*
 * Switches the fragment to the loading state and hides both the grid and the no-network panel.
 */
package co.jaldera.gamecenter.view.category;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	
	final CategoryFragment fragment;
	
	ShowLoadingRunnable(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.gridView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.noNetView.setVisibility(View.GONE);
	}

}
