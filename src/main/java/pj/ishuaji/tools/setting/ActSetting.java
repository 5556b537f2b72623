/*
 * Settings screen that registers itself as click listener on every row and switch in its layout
 * and branches on which view was clicked. Switch states are loaded in onCreate from shared
 * preferences, the temperature settings and the app. Toggle clicks write the new value back and
 * swap the switch drawable. Slow work runs elsewhere: the cache scan runs on CacheScanThread and
 * the update check runs through UpdateRequest. Both report through the SettingHandler created at
 * the end of onCreate, which opens the follow-up dialogs using this activity's package-private
 * fields. A temperature receiver is registered in onCreate and unregistered in onDestroy.
 */
package pj.ishuaji.tools.setting;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.NotificationFactory;
import framework.flash.FlashRomReceiver;
import framework.view.dialog.BaseActivity;
import framework.view.dialog.HelpDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.game.download.ActDownloadGame;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.request.UpdateRequest;
import pj.ishuaji.temp.TempReceiver;
import pj.ishuaji.temp.TempSettings;
import pj.ishuaji.util.Utils;

import java.io.File;

public class ActSetting extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, StatsListener {
	private boolean floatEnabled;
	private ImageView navRightIcon;
	private Button flagToggle;
	private ImageView navLeftIcon;
	private TextView titleView;
	private Button mainToggle;
	private boolean mainEnabled;
	private Button autoUpdateButton;
	private boolean autoUpdate;
	private View cleanRow;
	private View flashRow;
	private View aboutRow;
	private View updateRow;
	private View adviceRow;
	private View resetRow;
	private View lockRow;
	private View sortRow;
	private View extraRow;
	private Button tempToggle;
	/**
	 * Package-private so StatsRefresher can rewrite these two labels after the temperature dialogs
	 * change their values.
	 */
	TextView temperatureText;
	TextView minutesText;
	private View floatRow;
	/**
	 * These four update fields are filled by VersionCheckCallback from the server reply and then
	 * read by SettingHandler and by the confirm-dialog branch.
	 */
	String downloadUrl;
	String newNotes;
	String iconUrl;
	int latestVersionCode;
	private AlertDialog confirmDialog;
	private AlertDialog choiceDialog;
	/**
	 * Shared loading dialog. The cache and update clicks show it, and SettingHandler dismisses it
	 * on codes 2, 901 and 903.
	 */
	ProgressDialog progressDialog;
	/**
	 * Assigned last in onCreate. Background threads and callbacks post their result codes to it.
	 */
	Handler handler;
	private View helpRow;
	private CacheScanThread cacheThread;
	/**
	 * Set by SettingHandler when it builds the size-report dialog (901) and the clear-confirm
	 * dialog (902).
	 */
	CacheActionDialog sizeDialog;
	CacheActionDialog clearDialog;
	private AppSettings settings;
	SoftApplication app;
	TempSettings tempMonitor;
	TempReceiver tempReceiver;
	private View shortcutRow;
	
	/**
	 * Serves both the single-choice dialog opened from extraRow and the update confirm dialog.
	 * Each is told apart by comparing object identity.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog == choiceDialog) {
			boolean value;
			boolean chosen;
			// Index 0 gives chosen true and stores false, index 1 stores true, and any other value
			// of which stores false. This mirrors the preselection in the extraRow branch, where a
			// stored true selects index 1.
			if (which == 0) {
				chosen = true;
			} else if (which == 1) {
				chosen = false;
			} else {
				chosen = true;
			}
			if (chosen) {
				value = false;
			} else {
				value = true;
			}
			settings.setNoWifiOnlyAddTask(value);
			dialog.dismiss();
		} else if (dialog == confirmDialog && which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
			DownloadManager downloadManager = app.getDownloadManager();
			DownloadTask istoreTask = DownloadTaskFactory.createTask(5230L, getString(R.string.update_name), "/sdcard/ishuaji/tmp/jaldera.apk", downloadUrl, iconUrl, TaskType.Private, "pj.ishuaji");
			downloadManager.saveTask(istoreTask);
			downloadManager.startTask(istoreTask.id, DownloadManager.typeOf(istoreTask));
			Utils.showToast(this, getString(R.string.discovery_jaldera_tip, getString(R.string.update_name)));
		}
	}
	@Override
	public void onClick(View v) {
		// The scan in mode 1 counts and sizes the temp folder's files off the UI thread. Its 901
		// reply makes SettingHandler close the loading dialog and open the size dialog.
		if (v == cleanRow) {
			if (Utils.isSdCardMounted()) {
				progressDialog = Utils.showLoading(progressDialog, this);
				cacheThread = new CacheScanThread(handler, 1, new File("/sdcard/ishuaji/tmp/"));
				cacheThread.start();
			} else {
				Utils.showToast(this, getString(R.string.setting_sdcard_empty));
			}
		} else if (v == flashRow) {
			// The share intent is started only when the check finds a share app. Otherwise a toast
			// reports that it is missing.
			boolean hasThirdPartyShareApp = FlashRomReceiver.hasShareAppInstalled(this);
			if (hasThirdPartyShareApp) {
				this.startActivity(FlashRomReceiver.createShareIntent(this, FlashType.INTRODUCTION, hasThirdPartyShareApp));
			} else {
				Utils.showToast(this, "亲，抱歉，您未安装微博应用");
			}
		} else if (v == aboutRow) {
			new AboutDialog(this).show();
		} else if (v == updateRow) {
			if (Utils.isSdCardMounted()) {
				progressDialog = Utils.showLoading(progressDialog, this);
				final VersionCheckCallback callback = new VersionCheckCallback(this);
				final UpdateRequest task = new UpdateRequest(this);
				task.fetchAsync(callback);
			} else {
				Utils.showToast(this, this.getString(R.string.no_sdcard));
			}
		} else if (v == adviceRow) {
			// This request is fired with a no-op listener, so its result is ignored. Opening the
			// feedback screen does not wait for it.
			final CachedScreenRequest screenUsage = new CachedScreenRequest(this, 49);
			screenUsage.fetchAsync(ResultListener.NO_OP);
			final Intent advice = new Intent();
			advice.setClass(this.getApplicationContext(), ActAdvice.class);
			advice.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.startActivity(advice);
			this.overridePendingTransition(0, 0);
		} else if (v == autoUpdateButton) {
			// On this screen the setting_off_switch drawable marks an enabled setting and
			// setting_on_switch a disabled one, the same mapping onCreate uses.
			if (autoUpdate) {
				settings.setReceivePushMessage(false);
				autoUpdateButton.setBackgroundResource(R.drawable.setting_on_switch);
				autoUpdate = false;
			} else {
				settings.setReceivePushMessage(true);
				autoUpdateButton.setBackgroundResource(R.drawable.setting_off_switch);
				autoUpdate = true;
			}
			settings.setReceivePushMessage(autoUpdate);
		} else if (v == navLeftIcon || v == navRightIcon) {
			finish();
			this.overridePendingTransition(0, 0);
		} else if (v == floatRow) {
			// Flips the animation preference, the local flag and the drawable together so they
			// stay in step.
			if (floatEnabled) {
				settings.setOpenAnimation(false);
				floatEnabled = false;
				floatRow.setBackgroundResource(R.drawable.setting_on_switch);
			} else {
				settings.setOpenAnimation(true);
				floatEnabled = true;
				floatRow.setBackgroundResource(R.drawable.setting_off_switch);
			}
		} else if (v == helpRow) {
			new HelpDialog(this).show();
		} else if (v == resetRow) {
			// Sets all four show flags back to true, then confirms with a short toast.
			settings.setShowFlashmain(true);
			settings.setShowFlashSystem(true);
			settings.setShowFlashFontAndAnimation(true);
			settings.setShowFlashDownload(true);
			Toast.makeText(this, "界面功能指引已重置", Toast.LENGTH_SHORT).show();
		} else if (v == lockRow) {
			// Both dialogs receive this activity as context and as a second argument. refresh
			// below is what redraws the minutes and temperature labels.
			final WheelTempDialog setLock = new WheelTempDialog(this, this);
			setLock.show();
		} else if (v == sortRow) {
			final IntervalDialog setInterval = new IntervalDialog(this, this);
			setInterval.show();
		} else if (v == tempToggle) {
			// Turning monitoring off keeps the stored interval and danger temperature and only
			// clears the on flag. It then broadcasts the stop action and cancels notification 755.
			// Any exception from the broadcast or the cancel is swallowed.
			if (tempMonitor.isTempOnOff()) {
				tempMonitor.saveTempConfig(tempMonitor.getTempTime(), tempMonitor.getDangerTemp(), false);
				tempToggle.setBackgroundResource(R.drawable.setting_on_switch);
				try {
					Intent intent = new Intent();
					intent.setAction("jaldera.temp.stop");
					this.sendBroadcast(intent);
					NotificationManager notificationManager = (NotificationManager) getSystemService(app.NOTIFICATION_SERVICE);
					notificationManager.cancel(755);
				} catch (Exception e) {
				}
			} else {
				// Turning monitoring on stores the flag with the same interval and threshold and
				// broadcasts the start action. The receiver registered in onCreate listens for
				// that action.
				tempToggle.setBackgroundResource(R.drawable.setting_off_switch);
				tempMonitor.saveTempConfig(tempMonitor.getTempTime(), tempMonitor.getDangerTemp(), true);
				Intent intent = new Intent();
				intent.setAction("jaldera.temp.start");
				this.sendBroadcast(intent);
			}
		} else if (v == flagToggle) {
			// Reads the current mode, stores its inverse, and then draws the switch for the new
			// value. For example, a stored false becomes true and shows setting_off_switch.
			boolean a = SharedPrefsSettings.getInstance(this).isFastInstallMode();
			SharedPrefsSettings.getInstance(this).setFastInstallMode(!a);
			if (!a) {
				flagToggle.setBackgroundResource(R.drawable.setting_off_switch);
			} else {
				flagToggle.setBackgroundResource(R.drawable.setting_on_switch);
			}
		} else if (v == extraRow) {
			// Index 1 is preselected when only-add-task is set, matching the inverse mapping in
			// the dialog click handler above.
			choiceDialog = new AlertDialog.Builder(this).setTitle(R.string.tools_no_wifi_title).setSingleChoiceItems(R.array.tools_no_wifi_choices, settings.isNoWifiOnlyAddTask() ? 1 : 0, this).create();
			choiceDialog.show();
		} else if (v == shortcutRow) {
			// Asks the launcher through its install-shortcut broadcast for an icon that opens
			// ActDownloadGame. The duplicate extra set to false asks the launcher not to add a
			// second copy.
			Intent addShort = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			addShort.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.shotcut_app_name));
			addShort.putExtra("duplicate", false);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClassName(this, ActDownloadGame.class.getName());
			addShort.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
			addShort.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.allapps_tag_icon));
			sendBroadcast(addShort);
			NotificationFactory notification = NotificationFactory.getInstance(this);
			notification.show(R.string.shotcut_toast);
		}
	}
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		this.setContentView(R.layout.setting);
		// One receiver is registered twice, once for each action, so it gets both the start and
		// the stop broadcasts. A single unregisterReceiver in onDestroy removes both
		// registrations.
		tempReceiver = new TempReceiver();
		IntentFilter filter = new IntentFilter("jaldera.temp.start");
		registerReceiver(tempReceiver, filter);
		filter = new IntentFilter("jaldera.temp.stop");
		registerReceiver(tempReceiver, filter);
		app = (SoftApplication) this.getApplication();
		this.setTitle(R.string.settings);
		settings = SharedPrefsSettings.getInstance(this);
		tempMonitor = new TempSettings(this);
		titleView = (TextView) this.findViewById(R.id.nav_title);
		titleView.setText("设置");
		navLeftIcon = (ImageView) findViewById(R.id.nav_left_icon);
		navLeftIcon.setOnClickListener(this);
		navLeftIcon.setImageResource(R.drawable.icon_selector_back);
		navLeftIcon.setVisibility(View.VISIBLE);
		navRightIcon = (ImageView) findViewById(R.id.nav_right_icon);
		navRightIcon.setOnClickListener(this);
		// The three flags read here decide the starting drawables below and are then flipped
		// locally on each click.
		autoUpdate = settings.isReceivePushMessage();
		floatEnabled = settings.isOpenAnimation();
		floatRow = this.findViewById(R.id.float_toggle);
		if (floatEnabled) {
			floatRow.setBackgroundResource(R.drawable.setting_off_switch);
		} else {
			floatRow.setBackgroundResource(R.drawable.setting_on_switch);
		}
		floatRow.setOnClickListener(this);
		helpRow = findViewById(R.id.setting_help_row);
		helpRow.setOnClickListener(this);
		cleanRow = this.findViewById(R.id.setting_clean_row);
		cleanRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		cleanRow.setOnClickListener(this);
		mainToggle = (Button) this.findViewById(R.id.setting_main_toggle);
		if (!mainEnabled) {
			mainToggle.setBackgroundResource(R.drawable.setting_on_switch);
		} else {
			mainToggle.setBackgroundResource(R.drawable.setting_off_switch);
		}
		mainToggle.setOnClickListener(this);
		flashRow = this.findViewById(R.id.setting_flash_row);
		flashRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		flashRow.setOnClickListener(this);
		aboutRow = this.findViewById(R.id.setting_about_row);
		aboutRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		aboutRow.setOnClickListener(this);
		updateRow = this.findViewById(R.id.setting_update_row);
		updateRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		updateRow.setOnClickListener(this);
		extraRow = this.findViewById(R.id.no_wifi_only_toggle_row);
		extraRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		extraRow.setOnClickListener(this);
		adviceRow = this.findViewById(R.id.setting_advice_row);
		adviceRow.setOnClickListener(this);
		adviceRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		lockRow = this.findViewById(R.id.setting_temp_row);
		lockRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		lockRow.setOnClickListener(this);
		sortRow = this.findViewById(R.id.setting_temp_interval);
		sortRow.setBackgroundDrawable(Utils.createStateDrawable(this, Color.WHITE, R.drawable.setting_list_linear_item));
		sortRow.setOnClickListener(this);
		minutesText = (TextView) this.findViewById(R.id.setting_temp_minutes);
		temperatureText = (TextView) this.findViewById(R.id.setting_temp_temperature);
		minutesText.setText(tempMonitor.getTempTime() + "分钟");
		temperatureText.setText(tempMonitor.getDangerTemp() + "℃");
		tempToggle = (Button) this.findViewById(R.id.setting_temp_toggle);
		if (tempMonitor.isTempOnOff()) {
			tempToggle.setBackgroundResource(R.drawable.setting_off_switch);
		} else {
			tempToggle.setBackgroundResource(R.drawable.setting_on_switch);
		}
		tempToggle.setOnClickListener(this);
		flagToggle = (Button) this.findViewById(R.id.setting_toggle_flag);
		if (SharedPrefsSettings.getInstance(this).isFastInstallMode()) {
			flagToggle.setBackgroundResource(R.drawable.setting_off_switch);
		} else {
			flagToggle.setBackgroundResource(R.drawable.setting_on_switch);
		}
		flagToggle.setOnClickListener(this);
		autoUpdateButton = (Button) this.findViewById(R.id.setting_no_flash_flag);
		if (autoUpdate) {
			autoUpdateButton.setBackgroundResource(R.drawable.setting_off_switch);
		} else {
			autoUpdateButton.setBackgroundResource(R.drawable.setting_on_switch);
		}
		autoUpdateButton.setOnClickListener(this);
		resetRow = this.findViewById(R.id.setting_reset_row);
		resetRow.setOnClickListener(this);
		shortcutRow = this.findViewById(R.id.setting_shortcut_row);
		shortcutRow.setOnClickListener(this);
		// Created after every view is wired. Clicks that start background work post their results
		// to it through this field.
		handler = new SettingHandler(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(tempReceiver);
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: the activity closes without animation and true stops further
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(0, 0);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	public final void refresh() {
		// runOnUiThread lets refresh be called from any thread, while the label updates always
		// happen on the UI thread.
		this.runOnUiThread(new StatsRefresher(this));
	}
}
