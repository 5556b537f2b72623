/*
 * Close-button action for gallery page 1: it dismisses the dialog and opens ActTempReportDetail
 * with _type 2, which sets it apart from openTempReport's 1.
 */
package pj.ishuaji.temp;

import android.content.Intent;
import android.view.View;

import app.temp.report.ActTempReportDetail;

final class TempReportClickListener implements View.OnClickListener {
	final TempAlertDialog dialog;

	TempReportClickListener(TempAlertDialog outer) {
		dialog = outer;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

		Intent intent = new Intent();
		intent.setClass(dialog.context, ActTempReportDetail.class);
		intent.putExtra("_type", 2);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dialog.context.startActivity(intent);
	}
}
