/*
 * Posted through the fragment by HomeLoadTask at the end of its startup delay; it asks the
 * application instance to run its update check.
 */
package co.jaldera.gamecenter.view.download;

import co.jaldera.gamecenter.GameCenterApp;

final class HomeLoadFinishTask implements Runnable {

	final HomeLoadTask owner;

	HomeLoadFinishTask(HomeLoadTask paramHomeLoadTask) {
		this.owner = paramHomeLoadTask;
	}

	@Override
	public final void run() {
		GameCenterApp.instance.checkUpdate();
	}
}
