/*
 * When the ROM download finishes, fills the button's progress to 100, labels it to start flashing
 * and shows the down_restart state image.
 */
package pj.ishuaji.rom.detail;

import pj.ishuaji.R;

final class CompleteRunnable implements Runnable {
	final ActRomDetail detail;

	CompleteRunnable(ActRomDetail detail) {
		this.detail = detail;
	}// end ini

	@Override
	public final void run() {
		detail.downloadButton.setProgreesVisibility(true);
		detail.downloadButton.setProgress(100);
		detail.downloadButton.setText("开始刷机");
		detail.downloadButton.setStateImg(R.drawable.down_restart);
		detail.downloadButton.setStateVisibility(true);
	}// end method
}// end class
