/*
 * Shows a counted step during flashing. The title comes from startRomFlashing3 formatted with
 * current and total. The detail line wraps the detail text in startRomFlashing4.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ShowCountStatusA implements Runnable {
	final ActFlashRom rom;
	private final int current, total;
	private final String detail;
	
	ShowCountStatusA(ActFlashRom rom, int current, int total, String detail) {
		this.rom = rom;
		this.current = current;
		this.total = total;
		this.detail = detail;
	}
	
	@Override
	public final void run() {
		// current and total fill the format arguments in that order. For example, current 2 and
		// total 5 are passed as 2, 5.
		rom.titleView.setText(rom.getString(R.string.startRomFlashing3, current, total));
		rom.statusView.setText(rom.getString(R.string.startRomFlashing4, detail));
	}
}

// class ShowCountStatusA
