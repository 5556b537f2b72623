/*
 * Gets ready for a system backup. It shows device, version, storage and battery state and proposes
 * a timestamped backup name. When the start button is pressed, it checks preconditions before it
 * launches ActBackupSys. hasEnoughSpace and hasEnoughBattery are computed once in onCreate and
 * only read in onClick, so they describe the device as it was when the screen opened. The checks
 * run in a fixed order: space, battery, root, a non-empty name, the FlashUtils argument check, and
 * no existing directory. The first one that fails shows a toast or dialog and stops.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.dialog.HelpDialog;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.util.DeviceInfo;
import pj.ishuaji.util.Utils;

public class ActBackupSysOption extends BaseActivity implements View.OnClickListener {
	private View backButton;
	private View closeButton;
	private View startBackupButton;
	private View infoButton;
	private FrameworkConfig deviceInfo;
	/**
	 * Set in onCreate; false until then and whenever storage is not ready or FlashUtils reports
	 * too little space.
	 */
	private boolean hasEnoughSpace = false;
	private boolean hasEnoughBattery = false;
	private final long BYTES_PER_MB = 1024 * 1024;
	private final long BYTES_PER_GB = 1024 * 1024 * 1024;

	private void closeActivity() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			closeActivity();
		else if (v == closeButton)
			closeActivity();
		else if (v == startBackupButton) {
			// The request is sent with ResultListener.NO_OP, so its result is ignored and the
			// checks below run whatever it returns.
			new CachedScreenRequest(this, 34).fetchAsync(ResultListener.NO_OP);

			// 空间不足
			if (!hasEnoughSpace) {
				Utils.showToast(this, getString(2131231266));
				return;
			}

			// 电量不足
			if (!hasEnoughBattery) {
				Utils.showToast(this, getString(2131231265));
				return;
			}

			// 没有获取到Root权限
			RootShell.getInstance(this);
			if (!RootShell.isRooted()) {
				new RootInfoDialog(this).show();
				return;
			}

			TextView backupNameView = (TextView) findViewById(R.id.txt_backupname_input);
			// Because the text is trimmed, a name made only of spaces becomes empty and gets the
			// empty-name toast.
			String backupName = backupNameView.getText().toString().trim();
			if (backupName == null || backupName.equalsIgnoreCase("")) {
				Utils.showToast(this, getString(2131231268));
				return;
			}

			if (FlashUtils.isUnsafeArgument(backupName)) {
				Utils.showToast(this, getString(2131231267));
				return;
			}

			// A file or directory that already exists with this name under the backup root blocks
			// the backup.
			File tmpFile = new File("/sdcard/clockworkmod/backup/" + backupName);
			if (tmpFile.exists()) {
				Utils.showToast(this, getString(2131231269));
				return;
			}

			// 配置获取成功时使用普通模式，否则使用专家模式
			ConfigInfo info = SoftApplication.getAppConfig();
			// The two branches differ only in the "_isExpertMode" value. This activity is not
			// finished, so it stays below ActBackupSys in the back stack.
			if (info != null && info.success) {
				Intent intent = new Intent();
				intent.setClass(this, ActBackupSys.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("_backupDirName", backupName);
				intent.putExtra("_isExpertMode", false);
				startActivity(intent);
				overridePendingTransition(0, 0);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, ActBackupSys.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("_backupDirName", backupName);
				intent.putExtra("_isExpertMode", true);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		} else if (v == infoButton) {
			new HelpDialog(this, R.string.fwdata_backup_tip).show();
		}
	}

	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deviceInfo = FrameworkConfig.getInstance(this);

		View view = getLayoutInflater().inflate(
				R.layout.act_backup_sys_option, null);
		View leftButton = view.findViewById(R.id.card_leftbutton);	
		leftButton.setVisibility(View.VISIBLE);
		
		String left = getString(R.string.ui_cs_toptext_backupandrestore);
		TextView topLeftText = (TextView) view.findViewById(R.id.card_titletext);
		topLeftText.setText(left);

		ConfigInfo info = SoftApplication.getAppConfig();
		if (info != null && info.success) {
			view.findViewById(R.id.txt_btitle_input).setVisibility(View.INVISIBLE);
		} else {
			TextView titleText = (TextView) view.findViewById(R.id.txt_btitle_input);

			// The underline span covers the whole title, from 0 to its length, so the text reads
			// as a link that opens the help dialog.
			SpannableString content = new SpannableString(titleText.getText());
			content.setSpan(new UnderlineSpan(), 0, content.length(),
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

			titleText.setText(content);
			titleText.setVisibility(View.VISIBLE);
		}

		// This local is the backup-name field, a different view from the title variable inside the
		// branch above.
		TextView titleText = (TextView) view.findViewById(R.id.txt_backupname_input);

		// Builds the default name as LD, then year, month and day, an underscore, and hour, minute
		// and second, each padded to two digits. Hour 9, minute 7 and second 3 become "_090703".
		StringBuilder sb = new StringBuilder();
		sb.append("LD");

		Calendar c = Calendar.getInstance();
		sb.append(c.get(Calendar.YEAR));

		// Calendar.MONTH counts from zero, so one is added; a raw value of 2 becomes 3 and is
		// padded to "03".
		int month = c.get(Calendar.MONTH) + 1;
		if (month < 10) {
			sb.append("0" + month);
		} else {
			sb.append(month);
		}

		int day = c.get(Calendar.DAY_OF_MONTH);
		if (day < 10) {
			sb.append("0" + day);
		} else {
			sb.append(day);
		}

		sb.append("_");

		int hour = c.get(Calendar.HOUR_OF_DAY);
		if (hour < 10) {
			sb.append("0" + hour);
		} else {
			sb.append(hour);
		}

		int minute = c.get(Calendar.MINUTE);
		if (minute < 10) {
			sb.append("0" + minute);
		} else {
			sb.append(minute);
		}

		int second = c.get(Calendar.SECOND);
		if (second < 10) {
			sb.append("0" + second);
		} else {
			sb.append(second);
		}

		titleText.setText(sb.toString());

		TextView deviceText = (TextView) view.findViewById(R.id.txt_devicemodel_input);
		deviceText.setText(DeviceInfo.getDeviceModelFor(this, false));

		TextView systemText = (TextView) view.findViewById(R.id.txt_systemversion_input);

		systemText.setText(FrameworkConfig.getVersionName());

		TextView rootText = (TextView) view.findViewById(R.id.txt_rootprivilege_input);
		FrameworkConfig.getInstance(this);
		// The txt_rootprivilege_input view shows this space result. The same test sets the flag
		// that onClick checks later.
		if (FrameworkConfig.isStorageReady() && FlashUtils.hasEnoughSpace()) {
			hasEnoughSpace = true;
			rootText.setText(2131231258);
		} else {
			hasEnoughSpace = false;
			rootText.setText(2131231259);
		}

		TextView batteryText = (TextView) view.findViewById(R.id.txt_getbattery_input);
		if (FlashUtils.isBatteryLow()) {
			hasEnoughBattery = false;
			batteryText.setText(2131231259);
		} else {
			hasEnoughBattery = true;
			batteryText.setText(2131231258);
		}

		TextView freeSpaceText = (TextView) view.findViewById(R.id.txt_freespace_input);

		long storage = FrameworkConfig.getTotalStorage();
		// A total of zero gets its own string instead of "0.0MB".
		if (storage == 0) {
			freeSpaceText.setText(getString(2131231264));
		} else {
			BigDecimal bytesDecimal = new BigDecimal(storage);

			StringBuilder storageText = new StringBuilder();
			// Same scaling as the progress screen: values above 1073741824 bytes show in GB with
			// one decimal, and all others show in MB.
			if (storage > BYTES_PER_GB) {
				storageText.append(bytesDecimal.divide(new BigDecimal(BYTES_PER_GB))
						.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
				storageText.append("GB");
			} else {
				storageText.append(bytesDecimal.divide(new BigDecimal(BYTES_PER_MB))
						.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
				storageText.append("MB");
			}
			freeSpaceText.setText(getString(2131231260, storageText.toString()));
		}

		TextView batteryPercentText = (TextView) view.findViewById(R.id.txt_battery_percent_input);
		batteryPercentText.setText(getString(2131231261, SoftApplication.getBatteryStatus().level + "%"));

		setContentView(view);

		backButton = findViewById(R.id.card_leftbutton);
		backButton.setOnClickListener(this);

		closeButton = findViewById(R.id.card_rightbutton);
		closeButton.setOnClickListener(this);
		
		startBackupButton = findViewById(R.id.buttom_startbackup);
		startBackupButton.setOnClickListener(this);
				
		// The click target is the title view. It is made INVISIBLE when the config loaded, and an
		// invisible view receives no touches, so help is only offered when the config is missing
		// or failed.
		infoButton = findViewById(R.id.txt_btitle_input);
		infoButton.setOnClickListener(this);
	}
		
	@Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean ret = true;
		// Back closes the screen and is consumed. Every other key takes its result from
		// super.onKeyDown.
		switch(keyCode) { 
		case KeyEvent.KEYCODE_BACK: 
			closeActivity();
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event); 
			break;
		}

		return ret;
	} 
}
