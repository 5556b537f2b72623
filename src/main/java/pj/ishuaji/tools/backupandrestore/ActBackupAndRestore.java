/*
 * Shows the backup and restore hub. onCreate fills the labels with the storage path, the system
 * backup flag dates and the last private backup and restore texts, then routes all eight buttons
 * to onClick. Each of the six action buttons first sends its own screen code through
 * CachedScreenRequest, ignoring the result, and then opens the matching option activity with no
 * animation. Back, close and the hardware back key all end in closeActivity. onRestart re-reads
 * part of the labels when the user returns from a sub-screen.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.seltavex.framework.download2.ResultListener;
import framework.data.StorageInfo;
import framework.data.StorageOperator;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.core.SharedPrefsSettings;

/** 备份与恢复解决方案 */
public class ActBackupAndRestore extends BaseActivity implements OnClickListener {
	/** 关闭按钮 */
	private View closeButton;
	/** 后退按钮 */
	private View backButton;
	/** 备份系统 */
	private View backupSysButton;
	/** 恢复系统 */
	private View restoreSysButton;
	/** 备份私人 */
	private View backupPrivateButton;
	/** 恢复私人 */
	private View restorePrivateButton;
	/** 备份应用 */
	private View backupApkButton;
	/** 恢复应用 */
	private View restoreApkButton;

	/**
	 * Finishes and then zeroes the transition so the screen closes without an exit animation. It
	 * serves the back button, the close button and the back key.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {

		// Views are matched by reference to the fields assigned in onCreate; a view matching none
		// of them does nothing.
		if (v == backButton) {
			closeActivity();
		} else if (v == closeButton) {
			closeActivity();
		} else if (v == backupPrivateButton) {
			// The request runs with ResultListener.NO_OP, so the next screen opens whatever the
			// request returns.
			new CachedScreenRequest(this, 37).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActBackupPrivateOption.class);
			// The no-animation flag and overridePendingTransition(0, 0) together remove the
			// opening animation; each branch repeats this pair.
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == restorePrivateButton) {
			new CachedScreenRequest(this, 39).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActRestorePrivateOption.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == backupSysButton) {
			new CachedScreenRequest(this, 33).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActBackupSysOption.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == restoreSysButton) {
			new CachedScreenRequest(this, 35).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActRestoreSysOption.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == backupApkButton) {
			new CachedScreenRequest(this, 41).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActBackupApkOption.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == restoreApkButton) {
			new CachedScreenRequest(this, 43).fetchAsync(ResultListener.NO_OP);
			Intent i = new Intent();
			i.setClass(this, ActRestoreApkOption.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_backup_and_restore, null);
		((TextView) contentView.findViewById(R.id.head_label)).setText(R.string.backuprestore_label);
		// The storage path is read when the screen is built and shown as-is.
		StorageInfo si = StorageOperator.getInstance().getStorageInfo();
		((TextView) contentView.findViewById(R.id.sys_backup_path_label)).setText(si.path);
		((TextView) contentView.findViewById(R.id.sys_backup_time_label)).setText(FlashUtils.getPrivateFlagDate());
		
		TextView backupSysFlagDateLabel = (TextView) contentView.findViewById(R.id.sys_flag_date);
		String backupSysFlagDate = FlashUtils.getBackupSysFlagDate();
		// A null flag date means no date is recorded, so the fallback string is shown instead.
		if (backupSysFlagDate == null) {
			backupSysFlagDate = getString(R.string.backuprestore_desc_a18);
		}
		backupSysFlagDateLabel.setText(backupSysFlagDate);
		
		TextView restoreSysFlagDateLabel = (TextView) contentView.findViewById(R.id.sys_restore_flag_date);
		String restoreSysFlagDate = FlashUtils.getBackupSysFlagDate();
		if (restoreSysFlagDate == null) {
			restoreSysFlagDate = getString(R.string.backuprestore_desc_a19);
		}
		restoreSysFlagDateLabel.setText(restoreSysFlagDate);
		
		((TextView) contentView.findViewById(R.id.private_backup_time_label))
				.setText(SharedPrefsSettings.getInstance(this).getLastBackupText());
		((TextView) contentView.findViewById(R.id.private_restore_time_label))
				.setText(SharedPrefsSettings.getInstance(this).getLastRestoreText());
		// The content must be set before the findViewById calls below, because
		// Activity.findViewById searches the content view and would return null without it.
		setContentView(contentView);

		backButton = findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		closeButton = findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		backupSysButton = findViewById(R.id.backup_sys);
		backupSysButton.setOnClickListener(this);
		restoreSysButton = findViewById(R.id.restore_sys);
		restoreSysButton.setOnClickListener(this);
		backupPrivateButton = findViewById(R.id.backup_private);
		backupPrivateButton.setOnClickListener(this);
		restorePrivateButton = findViewById(R.id.restore_private);
		restorePrivateButton.setOnClickListener(this);
		backupApkButton = findViewById(R.id.backup_apk);
		backupApkButton.setOnClickListener(this);
		restoreApkButton = findViewById(R.id.restore_apk);
		restoreApkButton.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The back key is consumed and closes the screen exactly like the on-screen back button;
		// other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			closeActivity();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);	
		}
	}

	@Override
	protected void onRestart() {
		// On return from a sub-screen this refreshes the path, the time label and the private
		// backup and restore texts. The sys_flag_date and sys_restore_flag_date labels keep the
		// values set in onCreate.
		super.onRestart();

		StorageInfo si = StorageOperator.getInstance().getStorageInfo();
		((TextView) findViewById(R.id.sys_backup_path_label)).setText(si.path);
		((TextView) findViewById(R.id.sys_backup_time_label)).setText(FlashUtils.getPrivateFlagDate());
		((TextView) findViewById(R.id.private_backup_time_label))
				.setText(SharedPrefsSettings.getInstance(this).getLastBackupText());
		((TextView) findViewById(R.id.private_restore_time_label))
				.setText(SharedPrefsSettings.getInstance(this).getLastRestoreText());
	}
}
