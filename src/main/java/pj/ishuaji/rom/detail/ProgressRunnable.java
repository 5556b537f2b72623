/*
 * Redraws the download button on each progress event for this ROM: a busy look before any bytes
 * arrive, then the pause label, the down_stop image and the current percentage.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.download.DownloadTask;

import pj.ishuaji.R;

final class ProgressRunnable implements Runnable {
	final ActRomDetail detail;
	private final DownloadTask task;

	ProgressRunnable(ActRomDetail detail, DownloadTask task) {
		this.detail = detail;
		this.task = task;
	}// end ini

	@Override
	public void run() {
		// Until the first byte arrives, the button shows the busy label with both the progress bar
		// and the state image hidden.
		if (task.downloadedBytes == 0L) {
			detail.downloadButton.setText("正在忙碌...");
			detail.downloadButton.setStateVisibility(false);
			detail.downloadButton.setProgreesVisibility(false);
		} else {
			detail.downloadButton.setText("暂停");
			detail.downloadButton.setStateImg(R.drawable.down_stop);
			detail.downloadButton.setStateVisibility(true);
			detail.downloadButton.setProgreesVisibility(true);
			// A zero totalBytes leaves the bar unchanged instead of dividing by zero.
			if (task.totalBytes != 0L) {
				detail.progressPercent = (int) (task.downloadedBytes * 100L / task.totalBytes);
				detail.downloadButton.setProgress(detail.progressPercent);
			}
		}
	}// end method
}// end class
