/*
 * Shows the applied-edit notice on the ROM option screen through ActFlashRomOption.showNotice,
 * then relabels its flash button with the confirm-edit prompt.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ApplyOptionResultA implements Runnable {
	final ActFlashRomOption option;
	
	ApplyOptionResultA(ActFlashRomOption option) {
		this.option = option;
	}
	
	@Override
	public final void run() {
		ActFlashRomOption.showNotice(option, R.string.applyedRomTooltips);
		option.flashButton.setText(R.string.confirmApplyRomEdit);
	}
}

// class ApplyOptionResultA
