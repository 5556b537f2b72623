/*
 * Shows the busy label on the download button and hides its progress bar and state image when a
 * ROM download starts.
 */
package pj.ishuaji.rom.detail;

final class BusyRunnable implements Runnable {
	final ActRomDetail detail;

	BusyRunnable(ActRomDetail detail) {
		this.detail = detail;
	}// end ini

	@Override
	public final void run() {
		detail.downloadButton.setText("正在忙碌...");
		detail.downloadButton.setProgreesVisibility(false);
		detail.downloadButton.setStateVisibility(false);
	}// end method
}// end class
