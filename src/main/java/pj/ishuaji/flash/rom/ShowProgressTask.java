/*
 * Switches the screen into progress mode: a new title, the detail line removed with GONE, and a
 * progress bar reset and shown.
 */
package pj.ishuaji.flash.rom;

import android.view.View;
import pj.ishuaji.R;

final class ShowProgressTask implements Runnable {
	final ActFlashRom rom;
	
	ShowProgressTask(ActFlashRom rom) {
		this.rom = rom;
	}
	
	@Override
	public final void run() {
		rom.titleView.setText(R.string.startRomFlashing2);
		rom.statusView.setVisibility(View.GONE);
		// The bar is zeroed and capped at 100 before it becomes visible, so a stale value is never
		// shown. SetProgressTask values are read against this max.
		rom.progressBar.setProgress(0);
		rom.progressBar.setMax(100);
		rom.progressBar.setVisibility(View.VISIBLE);
	}
}

// class ShowProgressTask
