/*
 * Closes the flashing activity with no exit animation, then toasts a caller-supplied message.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.util.Utils;

final class FinishWithMessage implements Runnable {
	final ActFlashRom rom;
	private final String message;
	
	FinishWithMessage(ActFlashRom rom, String message) {
		this.rom = rom;
		this.message = message;
	}
	
	@Override
	public final void run() {
		rom.finish();
		rom.overridePendingTransition(0, 0);
		// The application context keeps the toast apart from the activity that has just finished.
		Utils.showToast(rom.getApplicationContext(), message);
	}
}
