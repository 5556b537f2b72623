package pj.ishuaji.checkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pj.ishuaji.core.SharedPrefsSettings;

/** Job 6: a week without a clean posts the reminder; boot schedules the daily check. */
@RunWith(RobolectricTestRunner.class)
public class CheckGarbageTimeTest {

    @Test
    public void remindsAfterAWeekOnly() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent check = new Intent("PJ.ISHUAJI.CMD.CHECK_LAST_CLEAN_GARBAGE_TIME");

        // cleaned yesterday: no reminder
        SharedPrefsSettings.getInstance(app).setLastCleanGarbageTime(System.currentTimeMillis() - 24L * 3600 * 1000);
        new CheckGarbageTimeReceiver().onReceive(app, check);
        assertEquals(0, shadowOf(nm).size());

        SharedPrefsSettings.getInstance(app).setLastCleanGarbageTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        new CheckGarbageTimeReceiver().onReceive(app, check);
        assertEquals(1, shadowOf(nm).size());
        assertEquals("pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage",
                shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootStartsTheServiceWhichSchedulesTheCheck() {
        Context app = RuntimeEnvironment.getApplication();
        new CheckGarbageTimeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckGarbageTimeService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(CheckGarbageTimeService.class, service).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }
}
