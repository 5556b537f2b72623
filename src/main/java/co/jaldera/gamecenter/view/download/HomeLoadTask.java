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
			// The activity is kept: the page may be gone by the time the launcher is hidden.
			ActMain activity = (ActMain) this.owner.getActivity();
			activity.clearTabSelection();
			Thread.sleep(2000L);
			activity.updateViews();
			this.owner.post(new HomeLoadFinishTask(this));
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
		}
	}
}
