/*
 * Shows a counted step in the same way as ShowCountStatusA, but takes its title format from
 * startRomFlashing5. The detail line still uses startRomFlashing4.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ShowCountStatusB implements Runnable {
	final ActFlashRom rom;
	private final String detail;
	private final int current, total;
	
	ShowCountStatusB(ActFlashRom rom, int current, int total, String detail) {
		this.rom = rom;
		this.current = current;
		this.total = total;
		this.detail = detail;
	}
	
	@Override
	public final void run() {
		// The format receives current then total; with 3 and 7 those are its first and second
		// arguments.
		rom.titleView.setText(rom.getString(R.string.startRomFlashing5, current, total));
		rom.statusView.setText(rom.getString(R.string.startRomFlashing4, detail));
	}
}

// class ShowCountStatusB
