package co.jaldera.gamecenter.view.download;

import android.view.View;

final class ShowNoNetTask implements Runnable {

	final HomeFragment owner;

	ShowNoNetTask(HomeFragment paramHomeFragment) {
		this.owner = paramHomeFragment;
	}

	@Override
	public final void run() {
		// Shows only the loading view; the no-net view stays hidden here.
		this.owner.homeItem.setVisibility(View.GONE);
		this.owner.noNetView.setVisibility(View.GONE);
		this.owner.loadingView.setVisibility(View.VISIBLE);
	}
}
