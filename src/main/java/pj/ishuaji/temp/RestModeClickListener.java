/*
 * Close-button action for gallery page 0: it dismisses the dialog and starts ActRestMode.
 */
package pj.ishuaji.temp;

import android.content.Intent;
import android.view.View;

import app.temp.report.ActRestMode;

final class RestModeClickListener implements View.OnClickListener {
	final TempAlertDialog dialog;

	RestModeClickListener(TempAlertDialog outer) {
		dialog = outer;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

		Intent intent = new Intent();
		intent.setClass(dialog.context, ActRestMode.class);
		// NEW_TASK is needed because the dialog's context can be the TempService rather than an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dialog.context.startActivity(intent);
	}
}
