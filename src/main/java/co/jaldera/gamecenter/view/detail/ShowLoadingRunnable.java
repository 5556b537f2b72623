/*
 * Shows only the loading view, hiding the no-network and loaded views.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	
	final DetailFragment fragment;
	
	ShowLoadingRunnable(DetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.noNetView.setVisibility(View.GONE);
		fragment.loadedGroup.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.VISIBLE);
	}
}
