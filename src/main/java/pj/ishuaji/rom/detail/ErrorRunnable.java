/*
 * After a failed download, shows a toast with the download_unstable string, then resets the button
 * to the Other state with the restart label and zero progress.
 */
package pj.ishuaji.rom.detail;

import framework.view.DownloadState;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class ErrorRunnable implements Runnable {
	final ActRomDetail detail;

	ErrorRunnable(ActRomDetail detail) {
		this.detail = detail;
	}// end ini

	@Override
	public void run() {
		Utils.showToast(detail.getApplicationContext(),
				detail.getString(R.string.download_unstable));
		detail.downloadButton.setState(DownloadState.Other);
		detail.downloadButton.setText(detail.getString(R.string.restart));
		detail.downloadButton.setProgress(0);
	}// end method
}// end class
