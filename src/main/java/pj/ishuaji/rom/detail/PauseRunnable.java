/*
 * Redraws the download button for a paused ROM download: continue label, down_start state image,
 * and progress recomputed into progressPercent.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.download.DownloadTask;

import pj.ishuaji.R;

final class PauseRunnable implements Runnable {
	final ActRomDetail detail;
	private final DownloadTask task;

	PauseRunnable(ActRomDetail detail, DownloadTask task) {
		this.detail = detail;
		this.task = task;
	}// end ini

	@Override
	public final void run() {
		detail.downloadButton.setText("继续");
		// When totalBytes is 0 the bar keeps its last value. For example, 3,000,000 of 12,000,000
		// bytes gives 25.
		if (task.totalBytes != 0L) {
			detail.progressPercent = (int) (task.downloadedBytes * 100L / task.totalBytes);
			detail.downloadButton.setProgress(detail.progressPercent);
		}// end if
		detail.downloadButton.setStateImg(R.drawable.down_start);
		detail.downloadButton.setStateVisibility(true);
	}// end method
}// end class
