/*
 * Shows the options screen before a flash. onCreate fills in device, Android version, support,
 * battery and free-space text, shows counts of contacts, call logs, SMS messages and installed
 * apps with the numbers highlighted, and seeds three backup checkboxes from the intent. Every
 * clickable view is routed to onClick, which compares the view with stored references and
 * delegates to FlashRomOptionController. When a RomFileInfo arrives under _data, a RomStateChecker
 * is started on a new thread with its path. Later, the flash button reads the controller's
 * romIsUpdateZip and romPathUnsafe flags to choose between reselecting a ROM and opening the
 * confirmation dialog.
 */
package pj.ishuaji.flash.rom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URLDecoder;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import framework.data.calllog.CallLogProvider;
import framework.contact.model.AndroidContactSource;
import framework.sms.SmsProvider;
import framework.install.AppInstaller;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.util.DeviceInfo;
import pj.ishuaji.util.Utils;
import pj.ishuaji.view.ActIntroduce;

public final class ActFlashRomOption extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Created in onCreate with this activity; clicks, the back key and the ROM check all go
	 * through it.
	 */
	private FlashRomOptionController controller;

	private View retryView;

	private View closeView;

	private View optionsView;

	/**
	 * Package-private, unlike the other view fields.
	 */
	Button flashButton;

	private View aboutView;

	private View restoreView;

	private FrameworkConfig settingsHelper;

	/**
	 * Both overloads show a notice through the NotificationFactory obtained for the given
	 * activity.
	 */
	static void showNotice(ActFlashRomOption option, int resId) {
		NotificationFactory.getInstance(option).show(resId);
	}

	static void showNotice(ActFlashRomOption option, String text) {
		NotificationFactory.getInstance(option).show(text);
	}

	/**
	 * The three checkbox readers look the box up in the current content on each call, so they only
	 * work after setContentView, and they return the live checked state rather than the intent's
	 * initial value.
	 */
	private boolean isSystemChecked() {
		CheckBox cb = (CheckBox) this.findViewById(R.id.layout_act_flash_rom_checkbox_sys);
		return cb.isChecked();
	}

	private boolean isPrivateChecked() {
		CheckBox cb = (CheckBox) this.findViewById(R.id.layout_act_flash_rom_checkbox_private);
		return cb.isChecked();
	}

	private boolean isApkChecked() {
		CheckBox cb = (CheckBox) this.findViewById(R.id.layout_act_flash_rom_checkbox_apk);
		return cb.isChecked();
	}

	private boolean hasRomData() {
		return this.getRomData() != null;
	}

	/**
	 * Returns the _data extra only when it is a RomFileInfo; an absent extra or any other type
	 * gives null, which hasRomData reports as false.
	 */
	private RomFileInfo getRomData() {
		final Serializable obj = this.getIntent().getSerializableExtra(
				"_data");
		if (obj != null && obj instanceof RomFileInfo) {
			return (RomFileInfo) obj;
		}
		return null;
	}

	/**
	 * Posting is skipped once the activity is finishing, so no result is applied to a closing
	 * screen; showMessage follows the same rule.
	 */
	final void refreshUi() {
		if (!this.isFinishing()) {
			this.runOnUiThread(new ApplyOptionResultC(this));
		}
	}

	final void showMessage(String message) {
		if (!this.isFinishing()) {
			this.runOnUiThread(new ApplyOptionResultB(this, message));
		}
	}

	final void showStorageToast() {
		String text = getString(R.string.no_enough_storage);
		Utils.showToast(this, text);
	}

	@Override
	final public void onClick(final View v) {
		// Retry and close both leave through finishWithoutAnim; tapping the name view opens
		// selection with the current checkbox states.
		if (v == this.retryView) {
			this.controller.finishWithoutAnim();

		} else if (v == this.closeView) {
			this.controller.finishWithoutAnim();

		} else if (v == this.optionsView) {
			this.controller.startSelection(this.isSystemChecked(), this
					.isPrivateChecked(), this.isApkChecked());

		} else if (v == this.flashButton) {
			// The request with code 25 is sent before any check, whatever the outcome, and NO_OP
			// discards its result.
			final CachedScreenRequest request = new CachedScreenRequest(this,
					25);
			request.fetchAsync(ResultListener.NO_OP);

			// Checks run in order: canFlashRom, then hasEnoughBattery, then ROM data. Without ROM
			// data, with a ROM not flagged as an update zip, or with romPathUnsafe set, the tap
			// falls back to startSelection. A flagged update zip reaches the confirmation dialog
			// only on a rooted device; an unrooted device gets showInfoDialog.
			if (!this.controller.canFlashRom()) {
				String text = getString(R.string.permission_deny_for_change_rom);
				Utils.showToast(this, text);
			} else if (!FlashRomOptionController.hasEnoughBattery()) {
				String text = getString(R.string.storage_error_gt_ram_plus_external_for_flash);
				Utils.showToast(this, text);
			} else {
				if (!this.hasRomData()) {
					this.controller.startSelection(this.isSystemChecked(), this
							.isPrivateChecked(), this.isApkChecked());
				} else {
					if (!this.controller.romIsUpdateZip) {
						this.controller.startSelection(this.isSystemChecked(),
								this.isPrivateChecked(), this.isApkChecked());
					} else {
						if (this.controller.romPathUnsafe) {
							this.controller.startSelection(this
									.isSystemChecked(), this.isPrivateChecked(),
									this.isApkChecked());
						} else {
							RootShell.getInstance(this);
							if (!RootShell.isRooted()) {
								this.controller.showInfoDialog();
							} else {
								final FlashRomOptionController controller = this.controller;
								// _romInfo becomes null when absent or not a
								// framework.device.DeviceInfo; data is non-null here because
								// hasRomData was checked above.
								final Serializable tempObject1 = this
										.getIntent().getSerializableExtra(
												"_romInfo");
								final framework.device.DeviceInfo romInfo = (tempObject1 != null && tempObject1 instanceof framework.device.DeviceInfo) ? (framework.device.DeviceInfo) tempObject1
										: null;
								final RomFileInfo data = this.getRomData();
								// The checkbox states are captured once, so the dialog text and
								// the launch listener receive the same values.
								final boolean backupData = this
										.isPrivateChecked();
								final boolean backupSystem = this
										.isSystemChecked();
								final boolean backupApk = this.isApkChecked();
								final RomInfoDialog dialog = new RomInfoDialog(
										controller.activity, romInfo, data.fileName,
										backupData, backupSystem, backupApk);
								dialog
										.setActionListener(new FlashRomLaunchListener(
												controller, backupData,
												backupSystem, backupApk, data));
								dialog.show();
							}
						}
					}
				}
			}
		} else if (v == this.aboutView) {
			// aboutView is the warning text view, so tapping it opens a RootInfoDialog.
			final FlashRomOptionController controller = this.controller;
			final RootInfoDialog dialog = new RootInfoDialog(
					controller.activity);
			dialog.show();

		} else if (v == this.restoreView) {
			// restoreView is the logo view: the tap sends the request with code 26, then shows the
			// info dialog on an unrooted device or the upgrade dialog on a rooted one.
			final CachedScreenRequest request = new CachedScreenRequest(this,
					26);
			request.fetchAsync(ResultListener.NO_OP);

			RootShell.getInstance(this);
			if (!RootShell.isRooted()) {
				this.controller.showInfoDialog();
			} else {
				this.controller.showUpgradeDialog();
			}
		}
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsHelper = FrameworkConfig.getInstance(this);
		this.controller = new FlashRomOptionController(this);

		final View parentView = this.getLayoutInflater().inflate(
				R.layout.act_flash_rom_option, null);
		// The retry view is made visible here and wired to onClick after setContentView.
		parentView.findViewById(R.id.layout_act_flash_rom_option_retry)
				.setVisibility(View.VISIBLE);

		// Each count is turned into text once, and the same strings supply the span lengths, so
		// each highlight covers exactly the digits put into the format.
		final TextView devDescView = (TextView) parentView
				.findViewById(android.R.id.text2);
		final String contactsDesc = String.valueOf(AndroidContactSource
				.getInstance().countContacts(this));
		final String callLogsDesc = String.valueOf(CallLogProvider
				.getInstance().getCount(this));
		final String smsMessageDesc = String.valueOf(SmsProvider.getInstance()
				.getCount(this));
		final String childStatus = this.getString(
				R.string.os_change_warning_detail_contacts_format,
				String.valueOf(contactsDesc), String
						.valueOf(callLogsDesc), String
						.valueOf(smsMessageDesc));
		SpannableString spanString = new SpannableString(childStatus);
		// Each highlight starts just past a fixed marker in the formatted text (the added 2, 3 and
		// 3 are the markers' lengths) and covers the length of that count's string. Example: a
		// contacts count of 120 with the first marker ending at index 10 colors indices 10 through
		// 12, with end 13 exclusive.
		int colorIndex = childStatus.indexOf("备份") + 2;
		spanString
				.setSpan(new ForegroundColorSpan(this.getResources().getColor(
								R.color.warning)), colorIndex,
						colorIndex + contactsDesc.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		colorIndex = childStatus.indexOf("讯录、") + 3;
		spanString
				.setSpan(new ForegroundColorSpan(this.getResources().getColor(
								R.color.warning)), colorIndex,
						colorIndex + callLogsDesc.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		colorIndex = childStatus.indexOf("记录和") + 3;
		spanString
				.setSpan(new ForegroundColorSpan(this.getResources().getColor(
								R.color.warning)), colorIndex,
						colorIndex + smsMessageDesc.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		devDescView.setText(spanString);

		final TextView appCountView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_app_count);
		// The app count is the size of listInstalledApps, and its highlight starts where those
		// digits first appear in the message.
		String appCountText = ""
				+ AppInstaller.getInstance(this.controller.activity)
						.listInstalledApps().size();
		String appCountMessage = this.getString(
				R.string.os_change_warning_detail_apps_format, appCountText);
		SpannableString appCountSpanString = new SpannableString(
				appCountMessage);
		int appCountColorIndex = appCountMessage.indexOf(appCountText);
		appCountSpanString.setSpan(new ForegroundColorSpan(this.getResources()
				.getColor(R.color.warning)), appCountColorIndex,
				appCountColorIndex + appCountText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		appCountView.setText(appCountSpanString);

		final ImageView logoView = (ImageView) parentView
				.findViewById(R.id.layout_act_flash_rom_logo);
		logoView.setImageResource(R.drawable.logo_flash);

		final TextView titleView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_desc);
		String title = this.getString(R.string.flash_rom_title);
		titleView.setText(title);

		// isNotVip decides the warning: it is either shown with all its text underlined, or made
		// INVISIBLE, which keeps its layout space; the same view later becomes aboutView.
		boolean enabled = FlashRomOptionController.isNotVip();
		if (enabled) {
			final TextView warningView = (TextView) parentView
					.findViewById(R.id.layout_act_flash_rom_warning);
			final SpannableString content = new SpannableString(warningView
					.getText());
			final UnderlineSpan sp = new UnderlineSpan();
			content.setSpan(sp, 0, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			warningView.setText(content);
			warningView.setVisibility(View.VISIBLE);
		} else {
			final View warningView = parentView
					.findViewById(R.id.layout_act_flash_rom_warning);
			warningView.setVisibility(View.INVISIBLE);
		}

		final TextView buttonView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_button);
		// With ROM data, the name shown is the URL-decoded file name of filePath (platform default
		// charset), or the raw file name when it cannot be decoded, and the button switches from
		// select to flash wording.
		if (this.hasRomData()) {
			final String path = this.getRomData().filePath;
			String name = new File(path).getName();
			try {
				name = URLDecoder.decode(name);
			} catch (IllegalArgumentException e) {
				// Keep the raw file name.
			}
			final TextView nameView = (TextView) parentView
					.findViewById(R.id.layout_act_flash_rom_name);
			nameView.setText(name);
			buttonView.setText(this
					.getString(R.string.flash_rom_option_select_to_flash));
		} else {
			buttonView.setText(this
					.getString(R.string.flash_rom_option_select_to_select));
		}

		final TextView deviceView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_option_device);
		String device = DeviceInfo.getDeviceModelFor(this,
				false);
		deviceView.setText(device);

		final TextView androidVersionView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_option_android_version);
		androidVersionView.setText(FrameworkConfig.getAndroidVersion());

		// Both status lines reuse the supported/not-supported strings: the first from canFlashRom,
		// the second from hasEnoughBattery.
		final TextView romSupportView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_rom_support);
		if (this.controller.canFlashRom()) {
			romSupportView
					.setText(R.string.flash_rom_option_supported);
		} else {
			romSupportView
					.setText(R.string.flash_rom_option_not_supported);
		}

		final TextView romBlockedView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_rom_blocked);
		if (FlashRomOptionController.hasEnoughBattery()) {
			romBlockedView
					.setText(R.string.flash_rom_option_supported);
		} else {
			romBlockedView
					.setText(R.string.flash_rom_option_not_supported);
		}

		final TextView remainingSpaceView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_remaining_space);
		// Zero free bytes shows no_enough_storage instead of a size. Otherwise, sizes above one
		// gibibyte show in GB and the rest in MB, rounded half-up to one decimal; for example,
		// 734,003,200 bytes shows 700.0MB.
		long availableBytes = FrameworkConfig.getAvailableBytes();
		if (availableBytes == 0) {
			remainingSpaceView
					.setText(this
							.getString(R.string.no_enough_storage));
		} else {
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
			remainingSpaceView
					.setText(this
							.getString(
									R.string.flash_rom_option_remaining_space_format,
									stringBuilder.toString()));
		}

		final TextView batteryView = (TextView) parentView
				.findViewById(R.id.layout_act_flash_rom_option_battery);
		batteryView.setText(this.getString(
				R.string.flash_rom_option_battery_level_format, SoftApplication
						.getBatteryStatus().level
						+ "%"));

		// Each backup checkbox starts from its intent extra and defaults to checked, the same keys
		// and defaults ActFlashRom reads.
		boolean checked = this.getIntent().getBooleanExtra(
				"_backupSys", true);
		CheckBox sysCheckBox = (CheckBox) parentView
				.findViewById(R.id.layout_act_flash_rom_checkbox_sys);
		sysCheckBox.setChecked(checked);

		checked = this.getIntent().getBooleanExtra(
				"_backupPrivate", true);
		CheckBox privateCheckBox = (CheckBox) parentView
				.findViewById(R.id.layout_act_flash_rom_checkbox_private);
		privateCheckBox.setChecked(checked);

		checked = this.getIntent().getBooleanExtra(
				"_backupApk", true);
		CheckBox apkCheckBox = (CheckBox) parentView
				.findViewById(R.id.layout_act_flash_rom_checkbox_apk);
		apkCheckBox.setChecked(checked);

		// Listeners are attached after setContentView by looking the views up again through the
		// activity; these are the views inflated in parentView, which is now the content.
		this.setContentView(parentView);

		this.retryView = this
				.findViewById(R.id.layout_act_flash_rom_option_retry);
		this.retryView.setOnClickListener(this);

		this.closeView = this
				.findViewById(R.id.layout_act_flash_rom_option_close);
		this.closeView.setOnClickListener(this);

		// The ROM name view doubles as the control that opens selection.
		this.optionsView = this
				.findViewById(R.id.layout_act_flash_rom_name);
		this.optionsView.setOnClickListener(this);

		this.flashButton = (Button) this
				.findViewById(R.id.layout_act_flash_rom_button);
		this.flashButton.setOnClickListener(this);

		this.aboutView = this.findViewById(R.id.layout_act_flash_rom_warning);
		this.aboutView.setOnClickListener(this);

		this.restoreView = this
				.findViewById(R.id.layout_act_flash_rom_logo);
		this.restoreView.setVisibility(View.VISIBLE);
		this.restoreView.setOnClickListener(this);

		// The backup and help tabs and the option menu are taken out of layout with GONE.
		this.findViewById(R.id.layout_act_flash_rom_tab_backup).setVisibility(
				View.GONE);
		this.findViewById(R.id.layout_act_flash_rom_tab_help).setVisibility(
				View.GONE);
		this.findViewById(R.id.layout_act_flash_rom_option_menu).setVisibility(
				View.GONE);

		// With ROM data, backupSysEnabled is set before the ApplyOptionResultA task is posted, and
		// the path check runs on its own thread so onCreate does not wait for it.
		final RomFileInfo romData = this.getRomData();
		if (romData != null) {
			final String path = romData.filePath;
			this.controller.backupSysEnabled = true;
			final ActFlashRomOption activity = this.controller.activity;
			if (!activity.isFinishing()) {
				activity.runOnUiThread(new ApplyOptionResultA(activity));
			}
			new Thread(new RomStateChecker(this.controller, path))
					.start();
		}

		// The test-dialog extra defaults to true. The upgrade dialog opens only on a rooted device
		// when the extra is set and there is neither flash support in settings nor a successful
		// app config; a null config counts as unsuccessful.
		final boolean isShowFlashTestDialog = this.getIntent()
				.getBooleanExtra(
						ActFlashRomOption.EXTRA_IS_SHOW_FLASH_TEST_DIALOG,
						true);
		if (RootShell.isRooted()) {
			final ConfigInfo config = SoftApplication.getAppConfig();
			final AppSettings settings = SharedPrefsSettings
					.getInstance(this.controller.activity);

			final boolean isSupportFlash = settings.isSupportFlash();
			final boolean success = config == null ? false : config.success;

			if (isShowFlashTestDialog) {
				// 是否显示flash 测试dialog
				if (!isSupportFlash && !success) {
					this.controller.showUpgradeDialog();
				}
			}
		}

		// When the setting asks for it, the introduction screen is started with command 1.
		if (SharedPrefsSettings.getInstance(this).isShowFlashSystem()) {
			Intent intent = new Intent(this, ActIntroduce.class);
			intent.putExtra(
					"pj.ishuaji.view.ActIntroduce.Command", 1);
			startActivity(intent);
		}

	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back leaves through finishWithoutAnim and is consumed; all other keys get default
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.controller.finishWithoutAnim();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Same byte units as in ActFlashRom: one mebibyte, and one gibibyte of 1,073,741,824 bytes.
	 */
	private final long megabyte = 1024 * 1024L;

	private final long gigabyte = 1024 * megabyte;

	/**
	 * Intent key for the flag that allows the flash-test upgrade dialog; onCreate reads it with a
	 * default of true.
	 */
	private final static String EXTRA_IS_SHOW_FLASH_TEST_DIALOG = "pj.ishuaji.key.IS_SHOW_FLASH_TEST_DIALOG";
}
