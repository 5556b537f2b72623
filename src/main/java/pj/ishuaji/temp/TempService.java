/*
 * Background service that registers one TempReceiver for screen off, screen on, battery changed
 * and the app's own update action, then broadcasts that update action once at creation.
 * onStartCommand shows one of two system-alert dialogs on request: TempAlertDialog for the
 * high-temperature action and TempInfoDialog for the detail action.
 */
package pj.ishuaji.temp;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.WindowManager;

import app.temp.report.TempInfoDialog;

public class TempService extends Service {

	TempReceiver screenReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 注册监听事件
		screenReceiver = new TempReceiver();

		IntentFilter screenOffIntent = new IntentFilter(
				Intent.ACTION_SCREEN_OFF);
		// Each registerReceiver call adds a filter to the same receiver, and the single
		// unregisterReceiver in onDestroy removes all of them.
		registerReceiver(screenReceiver, screenOffIntent);

		IntentFilter isupdate = new IntentFilter("jaldera.temp.update");
		registerReceiver(screenReceiver, isupdate);

		IntentFilter screenOnIntent = new IntentFilter(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, screenOnIntent);

		IntentFilter usbDeviceStateFilter = new IntentFilter();
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
		// as it registers.
		usbDeviceStateFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(screenReceiver, usbDeviceStateFilter);

		Intent isupdateIntent = new Intent();
		isupdateIntent.setAction("jaldera.temp.update");

		sendBroadcast(isupdateIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(screenReceiver);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The intent can be null when the system restarts the service.
		if (intent != null) {
			String action = intent.getAction();
			if (action != null) {
				if (action
						.equalsIgnoreCase("jaldera.temperature.action.dialog.highTemp")) {
					TempSettings settings = new TempSettings(this);
					long mills = System.currentTimeMillis()
							- settings.getHighTempStartTime();
					// Integer division truncates, so 750000 ms since the saved start gives 12
					// minutes. With no saved start time, the count runs from the epoch.
					long minutes = mills / (1000 * 60);
					TempAlertDialog dialog = new TempAlertDialog(this, minutes
							+ "");
					dialog.getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
					dialog.show();
				}

				if (action
						.equalsIgnoreCase("jaldera.temperature.action.dialog.tempdetail")) {

					Dialog dialog = new TempInfoDialog(this);
					dialog.getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
					dialog.show();
				}
			}

		}

		return super.onStartCommand(intent, flags, startId);
	}

}
