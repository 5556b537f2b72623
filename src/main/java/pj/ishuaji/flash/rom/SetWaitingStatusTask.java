/*
 * Sets the title to the waiting-for-device message and leaves the detail line and progress bar
 * unchanged.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class SetWaitingStatusTask implements Runnable {
	final ActFlashRom rom;
	
	SetWaitingStatusTask(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(R.string.waintingDevice);
	}
}

// class SetWaitingStatusTask
