/*
 * Closes the flashing activity with its exit animation suppressed, then toasts the
 * flashFinishedTips string.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithNoticeB implements Runnable {
	final ActFlashRom rom;
	
	FinishWithNoticeB(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.finish();
		rom.overridePendingTransition(0, 0);
		// The application context is used because the activity is already finishing.
		Utils.showToast(rom.getApplicationContext(), rom.getString(R.string.flashFinishedTips));
	}
}

// class FinishWithNoticeB
