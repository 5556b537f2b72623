/*
 * Runs a system backup and shows its progress. onCreate fills a status panel with device model,
 * version, battery and storage text. It then creates a BackupLauncher with this activity as its
 * BackupCallback and starts a BackupJob on a new thread, aimed at the directory named by the
 * "_backupDirName" extra. The job reports back through the show* callbacks from that thread, so
 * each callback posts a task with runOnUiThread instead of changing views itself. Back and search
 * keys are swallowed, so the screen cannot be left while the backup runs.
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.util.DeviceInfo;

public final class ActBackupSys extends BaseActivity implements
		BackupCallback {
	/**
	 * Created in onCreate before the worker thread starts; both this activity and the BackupJob
	 * use it.
	 */
	BackupLauncher backupWorker;
	private final long BYTES_PER_MB = 1024 * 1024;
	/**
	 * This product is computed in int arithmetic, and 1073741824 still fits in an int, so it does
	 * not overflow before it is widened to long.
	 */
	private final long BYTES_PER_GB = 1024 * 1024 * 1024;

	@Override
	public final void showPreparing() {
		// The views are looked up on the calling thread, but they are only changed inside the task
		// that runs on the UI thread.
		TextView statusText = (TextView) findViewById(R.id.progress_text);
		ProgressBar bar = (ProgressBar) findViewById(R.id.progress_bar);

		runOnUiThread(new ShowSysProgressTask(this, statusText, bar));
	}

	@Override
	public final void showProgress(int progress) {
		ProgressBar bar = (ProgressBar) findViewById(R.id.progress_bar);
		runOnUiThread(new UpdateSysProgressTask(this, bar, progress));
	}

	@Override
	public final void showReady() {
		ProgressBar bar = (ProgressBar) findViewById(R.id.progress_bar);
		runOnUiThread(new HideSysProgressTask(this, bar));
	}

	@Override
	public final void showRestoreStart() {
		runOnUiThread(new SetSysStatusTask(this));
	}

	@Override
	public final void showFailure() {
		runOnUiThread(new FinishSysFailureTask(this));
	}

	@Override
	public final void showFlashing() {
		runOnUiThread(new FinishSysCancelledTask(this));
	}

	@Override
	public final void showCancelled() {
		runOnUiThread(new SetSysScanningTask(this));
	}

	@Override
	public final void showFinished() {
		runOnUiThread(new FinishSysSuccessTask(this));
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(
				R.layout.act_backup_sys, null);


		ConfigInfo info = SoftApplication.getAppConfig();
		// A config that loaded successfully hides the title text; a missing or failed config shows
		// it.
		if (info != null && info.success) {
			view.findViewById(R.id.txt_btitle).setVisibility(View.INVISIBLE);
		} else {
			view.findViewById(R.id.txt_btitle).setVisibility(View.VISIBLE);
		}

		TextView deviceText = (TextView) view.findViewById(R.id.txt_devicemodel);
		deviceText.setText(DeviceInfo.getDeviceModelFor(this, false));

		FrameworkConfig.getInstance(this);
		TextView systemText = (TextView) view.findViewById(R.id.txt_systemversion);
		systemText.setText(FrameworkConfig.getVersionName());

		TextView rootText = (TextView) view.findViewById(R.id.txt_rootprivilege);
		rootText.setText(2131231290);

		TextView batteryText = (TextView) view.findViewById(R.id.txt_getbattery);
		if (FlashUtils.isBatteryLow()) {
			batteryText.setText(2131231289);
		} else {
			batteryText.setText(2131231290);
		}

		TextView freeSpaceText = (TextView) view.findViewById(R.id.txt_freespace);

		long storage = FrameworkConfig.getTotalStorage();
		// Both divisors are powers of two, so the decimal quotient always terminates, and divide
		// without a rounding mode cannot throw here.
		BigDecimal bytesDecimal = new BigDecimal(storage);

		StringBuilder storageText = new StringBuilder();
		// Worked example: 3221225472 bytes is more than one GB, divides to 3 and is scaled to
		// "3.0GB". 524288000 bytes gives "500.0MB". Exactly 1073741824 bytes fails the strict test
		// and shows as "1024.0MB".
		if (storage > BYTES_PER_GB) {
			storageText.append(bytesDecimal.divide(new BigDecimal(BYTES_PER_GB))
					.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
			storageText.append("GB");
		} else {
			storageText.append(bytesDecimal.divide(new BigDecimal(BYTES_PER_MB))
					.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
			storageText.append("MB");
		}

		freeSpaceText.setText(getString(2131231291, storageText.toString()));

		TextView batteryPercentText = (TextView) view.findViewById(R.id.txt_battery_percent);
		batteryPercentText.setText(getString(2131231292, SoftApplication.getBatteryStatus().level + "%"));

		setContentView(view);

		backupWorker = new BackupLauncher(this, this);

		// The directory name from the extra is placed under the same fixed backup root that
		// ActBackupSysOption checks for existing names.
		String backupName = "/sdcard/clockworkmod/backup/"
				+ getIntent().getStringExtra("_backupDirName");
		boolean isExpertMode = getIntent().getBooleanExtra("_isExpertMode",
				false);

		// The expert flag is inverted when it is passed on, so BackupJob receives true in normal
		// mode and false in expert mode.
		new Thread(new BackupJob(backupWorker, !isExpertMode, backupName))
				.start();
	}

	@Override
	public final boolean onKeyDown(int code, KeyEvent event) {
		switch (code) {
		// Returning true for both keys consumes them, which keeps the user on this screen until
		// the backup callbacks close or change it.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		}

		return super.onKeyDown(code, event);
	}
}
