/*
 * Click handler for the ROM dialog's cancel button; it only dismisses the dialog and leaves its
 * activity open.
 */
package pj.ishuaji.flash.rom;

import android.view.View;

final class FlashCancelListener implements View.OnClickListener {
	final FlashRomDialog dialog;
	
	FlashCancelListener(FlashRomDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}

// class FlashCancelListener
