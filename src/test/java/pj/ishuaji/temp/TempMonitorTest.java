package pj.ishuaji.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Started as ActSetting starts it, the monitor shows 755 for a normal battery and 756 from the danger temperature on. */
@RunWith(RobolectricTestRunner.class)
public class TempMonitorTest {

	private static void battery(Context context, int tenthsOfDegree) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
		intent.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, 80);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		context.sendStickyBroadcast(intent);
		context.sendBroadcast(new Intent("jaldera.temp.update"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ShadowNotificationManager startMonitor(Application app) {
		app.sendBroadcast(new Intent("jaldera.temp.start"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TempService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(TempService.class, started).create().startCommand(0, 1);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void normalThenDangerTemperature() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowNotificationManager notifications = startMonitor(app);
		battery(app, 365);
		assertNotNull(notifications.getNotification(755));
		assertNull(notifications.getNotification(756));
		assertEquals(36, new TempSettings(app).getHighTemp());

		// exactly at the danger line (40 by default)
		battery(app, 400);
		assertNull(notifications.getNotification(755));
		assertEquals("高温提醒", notifications.getNotification(756).tickerText);
		assertEquals(40, new TempSettings(app).getHighTemp());
		assertEquals(36, new TempSettings(app).getLowTemp());

		// a tap on 756 asks the service for the alert dialog
		Intent tap = shadowOf(notifications.getNotification(756).contentIntent).getSavedIntent();
		Robolectric.buildService(TempService.class, tap).create().startCommand(0, 2);
		assertTrue(ShadowDialog.getLatestDialog() instanceof TempAlertDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aBatteryBelowFreezingIsShown() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowNotificationManager notifications = startMonitor(app);
		battery(app, -50);
		assertNotNull(notifications.getNotification(755));
	}
}
