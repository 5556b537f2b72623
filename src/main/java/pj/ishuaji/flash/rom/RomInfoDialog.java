/*
 * Dialog that shows the current time, a flash support text, the device name, and manufacturer with
 * model. It shows check or cross icons for three flags and has upgrade and cancel buttons. Either
 * button dismisses the dialog and then calls the matching method on the action listener.
 */
package pj.ishuaji.flash.rom;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import framework.device.DeviceInfo;
import framework.view.dialog.DialogListener;
import pj.ishuaji.R;

final class RomInfoDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * Starts as DialogListener.NO_OP so onClick never calls a null listener; setActionListener
	 * ignores null.
	 */
	private DialogListener actionListener = DialogListener.NO_OP;
	private View cancelButton;
	private View confirmButton;
	
	public RomInfoDialog(Context context, DeviceInfo deviceInfo, String flashSupport, boolean isVip, boolean showBackupSysDataUI, boolean showBackupPrivateDataUI) {
		super(context, R.style.SimpleDialog);
		setContentView(R.layout.flash_rom_info_dialog);
		
		TextView recommendTimeUI = (TextView) findViewById(R.id.txtRecommendTime);
		StringBuilder buffer = new StringBuilder();
		Calendar calendar = Calendar.getInstance();
		
		// The time shown is when the dialog is built, not when it is shown.
		long currentTimeMillis = System.currentTimeMillis();
		calendar.setTimeInMillis(currentTimeMillis);
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1; // 从0 - 11
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		
		// Hour is not padded here but minute is, so 9 hours 5 minutes shows as 9:05, unlike
		// RomFileInfo's 09:05.
		buffer.append(year + "年" + month + "月" + day + "日 " + hour + ":");
		if (minute < 10) {
			buffer.append("0" + minute);
		} else {
			buffer.append(minute);
		}
		recommendTimeUI.setText(buffer.toString());
		
		TextView supportUI = (TextView) findViewById(R.id.txtSupport);
		supportUI.setText(flashSupport);
		
		TextView nameUI = (TextView) findViewById(R.id.txtName);
		nameUI.setText(deviceInfo.name);
		TextView phoneModelUI = (TextView) findViewById(R.id.txtPhone);
		phoneModelUI.setText(Build.MANUFACTURER + " " + Build.MODEL);
		ImageView suUIView = (ImageView) findViewById(R.id.ivSu);
		// Each flag picks icon_gou when true and icon_x when false, and isVip drives the su icon.
		if (isVip) {
			suUIView.setImageResource(R.drawable.icon_gou);
		} else {
			suUIView.setImageResource(R.drawable.icon_x);
		}
		ImageView sysDataUIView = (ImageView) findViewById(R.id.ivSysData);
		if (showBackupSysDataUI) {
			sysDataUIView.setImageResource(R.drawable.icon_gou);
		} else {
			sysDataUIView.setImageResource(R.drawable.icon_x);
		}
		ImageView privateDataUIView = (ImageView) findViewById(R.id.ivPrivateData);
		if (showBackupPrivateDataUI) {
			privateDataUIView.setImageResource(R.drawable.icon_gou);
		} else {
			privateDataUIView.setImageResource(R.drawable.icon_x);
		}
		
		// Both buttons share this dialog as their listener, and onClick tells them apart by
		// identity.
		confirmButton = findViewById(R.id.btnUpgrade);
		confirmButton.setOnClickListener(this);
		cancelButton = findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(this);
	}
	
	final void setActionListener(DialogListener actionListener) {
	    if (actionListener != null) {
	        this.actionListener = actionListener;
	    }
	}

	@Override
	public final void onClick(View view) {
		if (view == confirmButton) {
			// The dialog is dismissed before the listener is called on both paths. Views other
			// than the two buttons do nothing.
			dismiss();
			actionListener.onConfirm();
		} else if (view == cancelButton) {
			dismiss();
			actionListener.onCancel();
		}
	}
}
