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
import android.widget.Gallery;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import framework.shell.RootShell;
import pj.ishuaji.R;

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

	@Test
	public void busyboxInstallWithoutRootSaysItFailed() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowNotificationManager notifications = startMonitor(app);
		battery(app, 400);
		Intent tap = shadowOf(notifications.getNotification(756).contentIntent).getSavedIntent();
		Robolectric.buildService(TempService.class, tap).create().startCommand(0, 2);
		TempAlertDialog dialog = (TempAlertDialog) ShadowDialog.getLatestDialog();
		Gallery pages = (Gallery) dialog.findViewById(R.id.tempdialog_gallery);
		pages.getOnItemSelectedListener().onItemSelected(pages, null, 2, 2);

		// the su stand-in refuses this JVM while the file exists: a phone without root
		File noRoot = new File(System.getenv("SU_LOG") + ".refuse." + ProcessHandle.current().pid());
		noRoot.createNewFile();
		try {
			RootShell.getInstance(app).close();
			dialog.closeButton.performClick();
			for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			noRoot.delete();
		}
		assertEquals(app.getString(R.string.temp_install_fail), ShadowToast.getTextOfLatestToast());
	}
}
