/*
 * Reconfigures the alert dialog each time a gallery page is selected. It sets the warning and
 * normal icons, relabels the dialog's close button and swaps its click listener for the page's
 * action, sets the hint text, and moves the focus dot. Page 0 leads to rest mode, 1 to the
 * temperature report, 2 to busybox install and 3 to the report detail.
 */
package pj.ishuaji.temp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import pj.ishuaji.R;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final TempAlertDialog dialog;

	GalleryItemSelectedListener(TempAlertDialog outer) {
		dialog = outer;
	}

	public final void onItemSelected(AdapterView parent, View view,
			int itemPostion, long id) {
		// Pages 1 and 2 get the default pair of icons. Page 0 swaps in dialog_warning_img_1 and
		// page 3 swaps in dialog_no_warning_img_2, each with the other icon left at its default.
		if (itemPostion == 0) {
			ImageView imgView = (ImageView) dialog.findViewById(R.id.tempdialog_warning);
			imgView.setImageResource(R.drawable.dialog_warning_img_1);
			dialog.showNormalIcon();
		} else if (itemPostion == 1) {

			dialog.showWarningIcon();
			dialog.showNormalIcon();

		} else if (itemPostion == 2) {
			dialog.showWarningIcon();
			dialog.showNormalIcon();

		} else if (itemPostion == 3) {

			dialog.showWarningIcon();
			ImageView imgView = (ImageView) dialog.findViewById(R.id.tempdialog_normal);
			imgView.setImageResource(R.drawable.dialog_no_warning_img_2);
		}

		// Replacing the listener means the dialog's own onClick no longer receives the close
		// button's clicks once a page has been selected.
		TextView tv = (TextView) dialog.closeButton;
		if (itemPostion == 0) {
			tv.setText(R.string.temp_dialog_rest_mode);
			tv.setOnClickListener(new RestModeClickListener(dialog));
		} else if (itemPostion == 1) {
			tv.setText(R.string.temp_dialog_temp_report);
			tv.setOnClickListener(new TempReportClickListener(dialog));
		} else if (itemPostion == 2) {
			tv.setText(R.string.temp_dialog_busybox_install);
			tv.setOnClickListener(new BusyboxClickListener(dialog));
		} else if (itemPostion == 3) {
			tv.setText(R.string.temp_dialog_report_detail);
			tv.setOnClickListener(new ReportDetailClickListener(dialog));
		}

		tv = (TextView) dialog.findViewById(R.id.tempdialog_hint_text);
		if (itemPostion == 0) {
			tv.setText(R.string.temp_dialog_first_label);
		} else if (itemPostion == 1) {
			tv.setText(R.string.temp_dialog_second_label);
		} else if (itemPostion == 2) {
			tv.setText(R.string.temp_dialog_four_label);
		} else if (itemPostion == 3) {
			tv.setText(R.string.temp_dialog_five_label);
		}

		// 控制灰色的指示点
		int position = itemPostion + 1;
		// All four dots are reset first, so only the selected one keeps the focus drawable.
		dialog.indicator1.setBackgroundResource(R.drawable.dialog_indicator_normal);
		dialog.indicator2.setBackgroundResource(R.drawable.dialog_indicator_normal);
		dialog.indicator3.setBackgroundResource(R.drawable.dialog_indicator_normal);
		dialog.indicator4.setBackgroundResource(R.drawable.dialog_indicator_normal);

		// position is the 0-based page plus one, so page 2 lights indicator3.
		switch (position) {
		case 1:
			dialog.indicator1.setBackgroundResource(R.drawable.dialog_indicator_focus);
			break;

		case 2:
			dialog.indicator2.setBackgroundResource(R.drawable.dialog_indicator_focus);
			break;
		case 3:
			dialog.indicator3.setBackgroundResource(R.drawable.dialog_indicator_focus);
			break;
		case 4:
			dialog.indicator4.setBackgroundResource(R.drawable.dialog_indicator_focus);
			break;
		default:
			break;
		}
	}

	public final void onNothingSelected(AdapterView parent) {

	}
}
