/*
 * Runs the full-screen flashing screen. onCreate fills in a summary of device model, Android
 * version, battery and free storage, then creates a RomFlasher and either reports verifying, runs
 * a background flash, or asks it to confirm the flash with the ROM and backup choices from the
 * intent. The activity passes itself to RomFlasher as the FlashEventListener. Each callback wraps
 * its view change in a small Runnable handed to runOnUiThread, so callbacks may arrive on any
 * thread. The back and search keys are swallowed while this screen is showing.
 */
package pj.ishuaji.flash.rom;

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

public final class ActFlashRom extends BaseActivity implements FlashEventListener {
	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsHelper = FrameworkConfig.getInstance(this);

		// _flashType defaults to 6 when the intent lacks it; the value goes to RomFlasher
		// unchanged.
		this.controller = new RomFlasher(this, this.getIntent().getIntExtra(
				"_flashType", 6));

		final View contentView = this.getLayoutInflater().inflate(
				R.layout.act_flash_rom, null);
		TextView descView = (TextView) contentView
				.findViewById(R.id.layout_act_flash_rom_desc);
		descView.setText(R.string.flash_rom_act_title);

		View shieldView = contentView.findViewById(R.id.layout_act_flash_rom_shield);
		// The shield is shown when SoftApplication has no config or its config reports no success;
		// INVISIBLE keeps the shield's layout space when hidden.
		if (isLoggedOut()) {
			shieldView.setVisibility(View.VISIBLE);
		} else {
			shieldView.setVisibility(View.INVISIBLE);
		}

		TextView deviceView = (TextView) contentView.findViewById(R.id.layout_act_flash_rom_device);
		String device = DeviceInfo.getDeviceModelFor(this, false);
		deviceView.setText(device);

		TextView androidVersionView = (TextView) contentView.findViewById(R.id.layout_act_flash_rom_android_version);
		androidVersionView.setText(FrameworkConfig.getAndroidVersion());

		// Both battery views show the same enough/not-enough text; isBatteryLow is queried once
		// for each, so they can only differ if the state changes between the two calls.
		TextView batteryStatusView = (TextView) contentView.findViewById(R.id.layout_act_flash_rom_battery_status);
		if (!FlashUtils.isBatteryLow()) {
			batteryStatusView.setText(R.string.flash_rom_act_battery_enough);
		} else {
			batteryStatusView.setText(R.string.flash_rom_act_battery_not_enough);
		}

		TextView batteryView = (TextView) contentView.findViewById(R.id.layout_act_flash_rom_battery);
		if (FlashUtils.isBatteryLow()) {
			batteryView.setText(R.string.flash_rom_act_battery_not_enough);
		} else {
			batteryView.setText(R.string.flash_rom_act_battery_enough);
		}

		TextView deviceRemainSpaceView = (TextView) contentView
				.findViewById(R.id.layout_act_flash_rom_device_remain_space);
		// Sizes above one gibibyte show in GB and anything up to and including it in MB, rounded
		// half-up to one decimal. Dividing by a power of two always gives a terminating decimal,
		// so the unbounded BigDecimal.divide cannot throw. Example: 1,363,148,800 bytes is
		// 1.26953125 GiB and shows 1.3GB; exactly 1,073,741,824 bytes takes the MB branch and
		// shows 1024.0MB.
		long availableBytes = FrameworkConfig.getAvailableBytes();
		String remainingSpace;
		StringBuilder stringBuilder = new StringBuilder();
		if (availableBytes > gigabyte) {
			BigDecimal decimalLong = new BigDecimal(availableBytes);
			BigDecimal decimalGB = new BigDecimal(gigabyte);
			remainingSpace = decimalLong.divide(decimalGB).setScale(1,
					BigDecimal.ROUND_HALF_UP).toString();
			stringBuilder.append(remainingSpace).append("GB");
		} else {
			BigDecimal decimalLong = new BigDecimal(availableBytes);
			BigDecimal decimalMB = new BigDecimal(megabyte);
			remainingSpace = decimalLong.divide(decimalMB).setScale(1,
					BigDecimal.ROUND_HALF_UP).toString();
			stringBuilder.append(remainingSpace).append("MB");
		}
		deviceRemainSpaceView.setText(this.getString(R.string.flash_rom_act_device_remain_space, stringBuilder.toString()));

		TextView batteryValueView = (TextView) contentView.findViewById(R.id.layout_act_flash_rom_battery_value);
		// The level is joined with a percent sign before formatting, so the resource receives text
		// such as 80%.
		batteryValueView.setText(this.getString(
				R.string.flash_rom_act_battery_value, SoftApplication
						.getBatteryStatus().level
						+ "%"));

		// The message and progress views are looked up only after setContentView, since the
		// activity's findViewById searches the installed content.
		this.setContentView(contentView);

		this.titleView = (TextView) this
				.findViewById(R.id.layout_act_flash_rom_message_title);
		this.statusView = (TextView) this
				.findViewById(R.id.layout_act_flash_rom_message);
		this.progressBar = (ProgressBar) this
				.findViewById(R.id.layout_act_flash_rom_progress);
		// Order matters: an unready FrameworkConfig goes straight to onVerifying without starting
		// the controller. Only after that does the isFlashTest extra, defaulting to flashTest,
		// choose a background run over confirmFlash.
		if (!FrameworkConfig.getInstance(this).isReady()) {
			this.onVerifying();
		} else if (this.getIntent().getBooleanExtra("isFlashTest", this.flashTest)) {
			this.controller.runInBackground(this, isLoggedIn());
		} else {
			// The _data extra is cast without a type check, and each backup flag defaults to true
			// when absent, the same defaults ActFlashRomOption uses for its checkboxes.
			this.controller.confirmFlash((RomFileInfo) this.getIntent()
					.getSerializableExtra("_data"), this.getIntent()
					.getBooleanExtra("_backupPrivate", true), this.getIntent()
					.getBooleanExtra("_backupApk", true), this.getIntent()
					.getBooleanExtra("_backupSys", true), isLoggedIn(), this);
		}
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning true consumes back and search, so neither key can leave this screen; all other
		// keys get default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Every FlashEventListener callback only hands a Runnable to runOnUiThread, which runs it at
	 * once when already on the UI thread and queues it otherwise; the view work lives in those
	 * Runnables.
	 */
	@Override
	public final void onCancelled() {
		this.runOnUiThread(new FinishWithNoticeA(this));
	}

	@Override
	public final void onCompleted() {
		this.runOnUiThread(new FinishWithNoticeC(this));
	}

	@Override
	public final void onDetailUpdated(final int raw_percent, final int percent,
			final String level) {
		// The task receives percent before raw_percent, the reverse of this method's parameter
		// order; onFlashFailed and onWarning do the same.
		this.runOnUiThread(new ShowCountStatusC(this, percent, raw_percent,
				level));
	}

	@Override
	public final void onFinished() {
		this.runOnUiThread(new HideDetailStatus(this));
	}

	@Override
	public final void onFlashFailed(final int raw_percent, final int percent,
			final String level) {
		this.runOnUiThread(new ShowCountStatusA(this, percent, raw_percent,
				level));
	}

	@Override
	public final void onBackupDataStart() {
		// Data-backup and app-backup starts reset the status through the same task.
		this.runOnUiThread(new ResetStatusTask(this));
	}

	@Override
	public final void onBackupAppsStart() {
		this.runOnUiThread(new ResetStatusTask(this));
	}

	@Override
	public final void onFlashSucceeded() {
		this.runOnUiThread(new ShowStatusHideDetail(this));
	}

	@Override
	public final void onFlashEnded() {
		this.runOnUiThread(new FinishWithNoticeB(this));
	}

	@Override
	public final void onHideProgress() {
		this.runOnUiThread(new HideProgressTask(this));
	}

	@Override
	public final void onPhaseChanged(final int percent) {
		this.runOnUiThread(new SetProgressTask(this, percent));
	}

	@Override
	public final void onPrepared() {
		this.runOnUiThread(new SetWaitingStatusTask(this));
	}

	@Override
	public final void onProgressUpdated(final int raw_percent,
			final int percent, final String level) {
		// The status text is formatted from percent and raw_percent on the calling thread; only
		// the view update is posted.
		String text = this.getString(
				R.string.romoperation_step_format_with_percent, String
						.valueOf(percent), String.valueOf(raw_percent));
		this.runOnUiThread(new SetStatusAndDetail(this, text, level));
	}

	@Override
	public final void onRebooting() {
		// Shares its task with onFlashSucceeded.
		this.runOnUiThread(new ShowStatusHideDetail(this));
	}

	@Override
	public final void onShowProgress() {
		this.runOnUiThread(new ShowProgressTask(this));
	}

	@Override
	public final void onCheckFailed(final FlashFailure status,
			final Object... params) {
		// NoStroage expects params to hold at least two values, which fill the storage message;
		// the other statuses ignore params, and any status without its own case gets the generic
		// failure text passed to FinishWithMessage.
		String text = null;
		switch (status) {
		case UnRoot:
			text = this.getString(R.string.no_root_failed);
			break;
		case NoSDCard:
			text = this.getString(R.string.flash_rom_act_nosdcard_failed);
			break;
		case NoStroage:
			text = this.getString(R.string.flash_rom_act_nostorage_failed,
					params[0].toString(), params[1].toString());
			break;
		default:
			text = this.getString(R.string.flash_rom_act_none_failed);
			break;
		}
		this.runOnUiThread(new FinishWithMessage(this, text));
	}

	@Override
	public final void onVerifying() {
		this.runOnUiThread(new FinishWithNoticeD(this));
	}

	@Override
	public final void onWarning(final int raw_percent, final int percent,
			final String level) {
		this.runOnUiThread(new ShowCountStatusB(this, percent, raw_percent,
				level));
	}

	@Override
	public final void onWaitingForDevice() {
		this.runOnUiThread(new SetStatusOnly(this));
	}

	/**
	 * Counts as logged out when no config is loaded or the loaded config has success false;
	 * isLoggedIn is its exact negation.
	 */
	private static boolean isLoggedOut() {
		ConfigInfo config = SoftApplication.getAppConfig();
		return config == null || !config.success;
	}

	private static boolean isLoggedIn() {
		return !isLoggedOut();
	}

	/**
	 * Read only as the default for the isFlashTest extra, so when that extra is absent the
	 * confirmFlash path runs.
	 */
	private boolean flashTest = false;

	private RomFlasher controller;

	// 刷机状态变化

	TextView titleView;

	/**
	 * Package-private like titleView and progressBar, and set in onCreate after setContentView.
	 */
	TextView statusView;

	ProgressBar progressBar;

	/**
	 * Byte units for the free-space text; gigabyte is 1,073,741,824.
	 */
	private final long megabyte = 1024 * 1024L;

	private final long gigabyte = 1024 * megabyte;

	private FrameworkConfig settingsHelper;
}
