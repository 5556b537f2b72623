/*
 * Sets the title to the ROM-checking message; the detail line and progress bar are left as they
 * are.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class SetStatusOnly implements Runnable {
	final ActFlashRom rom;
	
	SetStatusOnly(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(R.string.checkingRom);
	}
}

// class SetStatusOnly
