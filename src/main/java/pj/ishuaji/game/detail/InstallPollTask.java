/*
 * Polls every 500 ms through the detail screen's handler until the game shows as installed, then
 * sets the button to 打开. A first run that finds no install only sets pollingStarted and schedules
 * the next run. Later runs repost themselves until the install check succeeds.
 */
package pj.ishuaji.game.detail;

import pj.ishuaji.R;

final class InstallPollTask implements Runnable {
	final ActGameDetail detail;

	InstallPollTask(ActGameDetail li) {
		detail = li;
	}

	@Override
	public final void run() {
		if (detail.detailPresenter.isInstalled(detail.gameInfo) || detail.pollingStarted) {
			if (detail.detailPresenter.isInstalled(detail.gameInfo)) {
				detail.downloadButton.setProgreesVisibility(true);
				detail.downloadButton.setProgress(100);
				detail.downloadButton.setText("打开");
				detail.downloadButton.setStateImg(R.drawable.open);
				detail.downloadButton.setStateVisibility(true);
				detail.downloadButton.setProgressFore(4);
				return;
			}
			detail.handler.postDelayed(detail.pollTask, 500);
			return;
		}
		detail.pollingStarted = true;
		detail.handler.postDelayed(detail.pollTask, 500);
	}
}
