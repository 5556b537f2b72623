/*
 * Shows the home content and hides the no-network and loading views; HomeFragment.showEmpty posts
 * it.
 */
package co.jaldera.gamecenter.view.download;

import android.view.View;

final class ShowContentTask implements Runnable {

	final HomeFragment owner;

	ShowContentTask(HomeFragment paramHomeFragment) {
		this.owner = paramHomeFragment;
	}

	@Override
	public final void run() {
		this.owner.homeItem.setVisibility(View.VISIBLE);
		this.owner.noNetView.setVisibility(View.GONE);
		this.owner.loadingView.setVisibility(View.GONE);
	}
}
