/*
 * Shows only the no-network view, hiding the loading and loaded views; tapping it retries.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

final class ShowNoNetRunnable implements Runnable {
	
	final DetailFragment fragment;
	
	ShowNoNetRunnable(DetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.noNetView.setVisibility(View.VISIBLE);
		fragment.loadedGroup.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.GONE);
	}
}
