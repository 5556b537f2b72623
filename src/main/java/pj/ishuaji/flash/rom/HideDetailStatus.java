/*
 * Restores the start-flashing title and hides the detail line with INVISIBLE, which keeps its
 * layout space, unlike GONE.
 */
package pj.ishuaji.flash.rom;

import android.view.View;
import pj.ishuaji.R;

final class HideDetailStatus implements Runnable {
	
	final ActFlashRom rom;
	
	HideDetailStatus(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(R.string.startRomFlashing);
		rom.statusView.setVisibility(View.INVISIBLE);
	}
}
