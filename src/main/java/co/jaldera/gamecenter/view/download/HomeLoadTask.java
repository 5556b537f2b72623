package co.jaldera.gamecenter.view.download;

import co.jaldera.gamecenter.view.main.ActMain;

final class HomeLoadTask implements Runnable {

	final HomeFragment owner;

	HomeLoadTask(HomeFragment paramHomeFragment) {
		this.owner = paramHomeFragment;
	}

	@Override
	public final void run() {
		// The host activity must be ActMain. Clears the tab selection, waits 2 s, updates the
		// views, then posts the update check.
		try {
			((ActMain) this.owner
					.getActivity()).clearTabSelection();
			Thread.sleep(2000L);
			((ActMain) this.owner.getActivity())
					.updateViews();
			this.owner.post(new HomeLoadFinishTask(this));
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
		}
	}
}
