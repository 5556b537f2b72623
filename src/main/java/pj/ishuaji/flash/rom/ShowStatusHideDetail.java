/*
 * Sets the title to the startRomFlashing7 text and removes the detail line from the layout with
 * GONE.
 */
package pj.ishuaji.flash.rom;

import android.view.View;
import pj.ishuaji.R;

final class ShowStatusHideDetail implements Runnable {
	final ActFlashRom rom;
	
	ShowStatusHideDetail(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(rom.getString(R.string.startRomFlashing7));
		rom.statusView.setVisibility(View.GONE);
	}
}
