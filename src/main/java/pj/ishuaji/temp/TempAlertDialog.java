/*
 * Alert dialog that reports how long the temperature has been high and the danger threshold, and
 * offers four actions through a swipeable gallery. The constructor inflates the layout, wires both
 * buttons to dismiss, and installs GalleryAdapter and GalleryItemSelectedListener. That listener
 * then relabels the close button and replaces its listener for each page. The package-visible
 * fields (context, handler, closeButton, indicators) are read by those listeners and by the
 * busybox install tasks.
 */
package pj.ishuaji.temp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import app.temp.report.ActTempReportDetail;

public final class TempAlertDialog extends Dialog implements
		View.OnClickListener {
	TempSettings settings;

	Context context;

	String minutesText;

	View closeButton;

	private View okButton;

	/**
	 * Created along with the dialog, so it posts to the looper of the thread that built the
	 * dialog. BusyboxInstallTask uses it to report results from its worker thread.
	 */
	final Handler handler = new Handler();

	View indicator1, indicator2, indicator3, indicator4;

	public TempAlertDialog(Context context, String minutesText) {
		super(context, R.style.infoselect_dialog);

		this.context = context;
		this.minutesText = minutesText;

		// Must come before every findViewById below, because those calls search this layout.
		setContentView(R.layout.dia_path_remind);
		settings = new TempSettings(context);

		closeButton = findViewById(R.id.tempdialog_close_btn);
		closeButton.setOnClickListener(this);
		okButton = findViewById(R.id.tempdialog_ok_btn);
		okButton.setOnClickListener(this);

		indicator1 = findViewById(R.id.tempdialog_indicator_1);
		indicator2 = findViewById(R.id.tempdialog_indicator_2);
		indicator3 = findViewById(R.id.tempdialog_indicator_3);
		indicator4 = findViewById(R.id.tempdialog_indicator_4);

		SoftApplication.instance2.getPriority();
		int dangerTemp = settings.getDangerTemp();

		TextView tv = (TextView) this.findViewById(R.id.tempdialog_time_text);
		tv.setText(this.context
				.getString(R.string.temp_dialog_time, minutesText + "分钟"));

		tv = (TextView) this.findViewById(R.id.tempdialog_temp_text);
		tv.setText(this.context.getString(R.string.temp_dialog_alert,
				dangerTemp + "℃"));

		Gallery g = (Gallery) this.findViewById(R.id.tempdialog_gallery);
		g.setAdapter(new GalleryAdapter(this));
		g.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
	}

	final void showWarningIcon() {
		ImageView imgView = (ImageView) this.findViewById(R.id.tempdialog_warning);
		imgView.setImageResource(R.drawable.dialog_warning_img);
	}

	final void showNormalIcon() {
		ImageView imgView = (ImageView) this.findViewById(R.id.tempdialog_normal);
		imgView.setImageResource(R.drawable.dialog_no_warning_img);
	}

	protected final void openTempReport() {
		Intent tempIntent = new Intent();
		tempIntent.setClass(this.context, ActTempReportDetail.class);
		// Sends _type 1 here, while TempReportClickListener sends 2 to the same activity.
		tempIntent.putExtra("_type", 1);
		tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(tempIntent);
	}

	@Override
	public final void onClick(View v) {
		// Both buttons only dismiss. After a gallery selection the close button's listener is
		// replaced, so from then on this method handles only the ok button.
		if (v == closeButton) {
			TempAlertDialog.this.dismiss();
		} else if (v == okButton) {
			TempAlertDialog.this.dismiss();
		}
	}
}
