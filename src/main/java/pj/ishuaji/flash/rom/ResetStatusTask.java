/*
 * Puts the status area back to its initial state: warm-up title, detail line visible again and
 * emptied.
 */
package pj.ishuaji.flash.rom;

import android.view.View;
import pj.ishuaji.R;

final class ResetStatusTask implements Runnable {
	final ActFlashRom rom;
	ResetStatusTask(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(R.string.heatingUp);
		rom.statusView.setVisibility(View.VISIBLE);
		// Clearing the text keeps detail from an earlier run out of view.
		rom.statusView.setText("");
	}
}

// class ResetStatusTask
