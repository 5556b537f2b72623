/*
 * Close-button action for gallery page 3: it dismisses the dialog, then opens the report screen
 * with _type 1.
 */
package pj.ishuaji.temp;

import android.view.View;

final class ReportDetailClickListener implements View.OnClickListener {
	final TempAlertDialog dialog;

	ReportDetailClickListener(TempAlertDialog outer) {
		dialog = outer;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		dialog.openTempReport();

	}
}
