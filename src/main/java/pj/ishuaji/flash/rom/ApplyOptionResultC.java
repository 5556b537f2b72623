/*
 * Shows the edit-failed notice on the ROM option screen and switches its flash button label to the
 * modify prompt.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ApplyOptionResultC implements Runnable {
	final ActFlashRomOption option;
	
	ApplyOptionResultC(ActFlashRomOption option) {
		this.option = option;
	}
	
	@Override
	public final void run() {
		ActFlashRomOption.showNotice(option, R.string.applyEditedRomFailedTooltips);
		option.flashButton.setText(R.string.modifyApplyRomTooltips);
	}
}

// class ApplyOptionResultC
