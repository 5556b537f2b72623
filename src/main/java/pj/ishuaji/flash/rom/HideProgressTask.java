/*
 * Takes the flashing progress bar out of the layout with GONE; its current progress value is left
 * unchanged.
 */
package pj.ishuaji.flash.rom;

import android.view.View;

final class HideProgressTask implements Runnable {
	
	final ActFlashRom rom;
	
	HideProgressTask(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.progressBar.setVisibility(View.GONE);
	}
	
}
