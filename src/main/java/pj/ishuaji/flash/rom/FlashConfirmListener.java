/*
 * Click handler for the ROM dialog's confirm button. It dismisses the dialog and checks login
 * state. Logged-in users are moved to ActFlashRom in test mode. Other users get a toast.
 */
package pj.ishuaji.flash.rom;

import android.content.Intent;
import android.view.View;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class FlashConfirmListener implements View.OnClickListener {
	final FlashRomDialog dialog;
	
	FlashConfirmListener(FlashRomDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// FrameworkConfig is initialised with the dialog's activity before its login state is
		// read.
		FrameworkConfig.init(dialog.activity);
		if (FrameworkConfig.isLoggedIn()) {
			Intent intent = new Intent();
			intent.setClass(dialog.activity, ActFlashRom.class);
			intent.putExtra("isFlashTest", true);
			dialog.activity.startActivity(intent);
			// The calling activity is closed after ActFlashRom is launched, and the zero
			// transition hides the switch.
			dialog.activity.finish();
			dialog.activity.overridePendingTransition(0, 0);
		} else {
			// Not logged in: only a toast appears. The dialog is already dismissed and nothing is
			// started.
			Utils.showToast(dialog.activity, dialog.activity.getString(R.string.LOGIN_TOOTTIP));
		}
	}
}

// class FlashConfirmListener
