/*
 * Closes the flashing activity with its exit animation suppressed, then toasts the flashFailedTips
 * string.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithNoticeC implements Runnable {
	final ActFlashRom rom;
	
	FinishWithNoticeC(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.finish();
		rom.overridePendingTransition(0, 0);
		// The text is resolved through the activity's own getString before the application context
		// shows it.
		Utils.showToast(rom.getApplicationContext(), rom.getString(R.string.flashFailedTips));
	}
}

// class FinishWithNoticeC
