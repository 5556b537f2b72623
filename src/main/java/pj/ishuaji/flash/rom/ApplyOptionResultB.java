/*
 * Shows a caller-supplied message on the ROM option screen and sets the flash button label back to
 * the apply-edited prompt.
 */
package pj.ishuaji.flash.rom;

import pj.ishuaji.R;

final class ApplyOptionResultB implements Runnable {
	final ActFlashRomOption option;
	/**
	 * Passed to showNotice as plain text, while the sibling result tasks pass string resource IDs.
	 */
	private final String message;

	ApplyOptionResultB(ActFlashRomOption option, String message) {
		this.option = option;
		this.message = message;
	}

	@Override
	public final void run() {
		ActFlashRomOption.showNotice(option, message);
		option.flashButton.setText(R.string.applyEditedRomTooltips);
	}
}

// class ApplyOptionResultB
