/*
 * Gives the detail screen's button the paused look: 继续 text, the downloading state image and
 * foreground 2. Progress changes only when the total size is known, e.g. 3 of 12 MB gives 25.
 */
package pj.ishuaji.game.detail;

import cn.seltavex.framework.download.DownloadTask;

import pj.ishuaji.R;

final class ResumeStateTask implements Runnable {
	final ActGameDetail detail;
	private final DownloadTask task;

	ResumeStateTask(ActGameDetail ld, DownloadTask task) {
		detail = ld;
		this.task = task;
	}

	@Override
	public final void run() {
		detail.downloadButton.setText("继续");

		if (task.totalBytes != 0) {
			detail.progressPercent = (int) (task.downloadedBytes * 100 / task.totalBytes);
			detail.downloadButton.setProgress(detail.progressPercent);

		}
		detail.downloadButton.setStateImg(R.drawable.downloading);
		detail.downloadButton.setStateVisibility(true);
		detail.downloadButton.setProgressFore(2);
	}
}
