/*
 * Closes the flashing activity with its exit animation suppressed, then toasts the
 * flashFinishedTips1 string.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithNoticeA implements Runnable {
	final ActFlashRom rom;

	FinishWithNoticeA(ActFlashRom rom) {
		this.rom = rom;
	}

	@Override
	public final void run() {
		rom.finish();
		// Passing 0, 0 right after finish() turns off the exit transition.
		rom.overridePendingTransition(0, 0);
		Utils.showToast(rom.getApplicationContext(),
				rom.getString(R.string.flashFinishedTips1));
	}
}

// class FinishWithNoticeA
