/*
 * Shows a counted step with its title format taken from startRomFlashing6. Current and total fill
 * that format, and startRomFlashing4 wraps the detail.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ShowCountStatusC implements Runnable {
	final ActFlashRom rom;
	private final String detail;
	private final int current, total;
	
	ShowCountStatusC(ActFlashRom rom, int current, int total, String detail) {
		this.rom = rom;
		this.current = current;
		this.total = total;
		this.detail = detail;
	}
	
	@Override
	public final void run() {
		// Arguments keep the order current, total; passing 1 and 4 fills the first and second
		// placeholders.
		rom.titleView.setText(rom.getString(R.string.startRomFlashing6, current, total));
		rom.statusView.setText(rom.getString(R.string.startRomFlashing4, detail));
	}
}

// class ShowCountStatusC
