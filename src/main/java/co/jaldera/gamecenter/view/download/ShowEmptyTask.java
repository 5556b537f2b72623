/*
 * Puts the home page in its no-network state with content and spinner hidden; HomeFragment.onRetry
 * posts it.
 */
package co.jaldera.gamecenter.view.download;

import android.view.View;

final class ShowEmptyTask implements Runnable {

	final HomeFragment owner;

	ShowEmptyTask(HomeFragment paramHomeFragment) {
		this.owner = paramHomeFragment;
	}

	@Override
	public final void run() {
		this.owner.noNetView.setVisibility(View.VISIBLE);
		this.owner.loadingView.setVisibility(View.GONE);
		this.owner.homeItem.setVisibility(View.GONE);
	}
}
