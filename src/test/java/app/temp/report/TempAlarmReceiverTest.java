package app.temp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.temp.TempService;
import pj.ishuaji.temp.TempSettings;

/** The minute alarm stores a reading at odd hours, keeps the last 12, at the report time brings up the report, and at midnight clears the day's highest and lowest. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.temp.report")
public class TempAlarmReceiverTest {

	@Test
	public void storesTwelveReadingsAndReportsAtTheReportTime() {
		Application app = RuntimeEnvironment.getApplication();
		SoftApplication.instance2.setPriority(38);
		new TempSettings(app).saveTempDetailConfig(true, "21:00");
		new TempSettings(app).saveHighLowConfig(41, 30, "14:00", "05:00");
		Calendar clock = Calendar.getInstance();
		clock.set(2026, Calendar.DECEMBER, 16, 0, 0, 0);

		// the alarm fires every minute: 26 hours of it, the report once at 21:00
		for (int minute = 0; minute <= 26 * 60; minute++) {
			SystemClock.setCurrentTimeMillis(clock.getTimeInMillis());
			app.sendBroadcast(new Intent("android.alarm.temp.action"));
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadowOf(app).getNextStartedService();
			if (minute == 21 * 60) {
				assertEquals("jaldera.temperature.action.dialog.tempdetail", service.getAction());
				Robolectric.buildService(TempService.class, service).create().startCommand(0, 1);
				TempInfoDialog report = (TempInfoDialog) ShadowDialog.getLatestDialog();
				assertTrue(report.isShowing());
				assertEquals("2026年12月16日", ((TextView) report.findViewById(pj.ishuaji.R.id.report_date)).getText().toString());
			} else {
				assertNull(service);
			}
			clock.add(Calendar.MINUTE, 1);
		}

		List records = new TempReportDatabase(app).getRecords();
		assertEquals(12, records.size());
		assertEquals("03:00", ((TempRecord) records.get(0)).time);
		assertEquals("01:00", ((TempRecord) records.get(11)).time);
		assertEquals("38", ((TempRecord) records.get(11)).temp);
		// midnight cleared the day's highest and lowest
		assertEquals(0, new TempSettings(app).getHighTemp());
		assertEquals(0, new TempSettings(app).getLowTemp());
	}
}
