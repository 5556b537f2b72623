/*
 * Closes the flashing activity with its exit animation suppressed, then toasts the
 * flashFinishedTips2 string.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FinishWithNoticeD implements Runnable {
	final ActFlashRom rom;
	
	FinishWithNoticeD(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.finish();
		// Zero enter and exit animations make the activity vanish without a transition.
		rom.overridePendingTransition(0, 0);
		Utils.showToast(rom.getApplicationContext(), rom.getString(R.string.flashFinishedTips2));
	}
}

// class FinishWithNoticeD
