package co.jaldera.gamecenter.view.download;

import android.view.View;

final class ShowLoadingTask implements Runnable {

	final HomeFragment owner;

	ShowLoadingTask(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Shows only the loading view; the no-net view stays hidden here.
		this.owner.homeItem.setVisibility(View.GONE);
		this.owner.noNetView.setVisibility(View.GONE);
		this.owner.loadingView.setVisibility(View.VISIBLE);
	}
}
