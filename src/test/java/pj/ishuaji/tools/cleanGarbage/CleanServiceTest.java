package pj.ishuaji.tools.cleanGarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;

/**
 * The background clean scans and cleans, posts the report notification that opens the report, and
 * refuses a second clean within five minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanServiceTest {

	private static boolean sent(Application app, String action) {
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void cleansInBackgroundThenRefusesAgain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File junk = ActNewCleanGarbageTest.junk("bg/.tmp/cache.bin", 3000);
		SharedPrefsSettings.getInstance(app).setLastCleanGarbageTime(-1);
		CleanService service = Robolectric.buildService(CleanService.class).create().get();
		service.onStartCommand(new Intent(app, CleanService.class), 0, 1);
		for (int i = 0; i < 100 && !sent(app, "pj.ishuaji.tools.CleanGarbage.doCleanComplete"); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		assertTrue(sent(app, "pj.ishuaji.tools.CleanGarbage.doCleanStart"));
		assertTrue(sent(app, "pj.ishuaji.tools.CleanGarbage.doCleanComplete"));
		assertFalse(junk.exists());

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(20130116);
		assertNotNull(n);
		Intent report = shadowOf(n.contentIntent).getSavedIntent();
		CleanReportDialog dialog = Robolectric.buildActivity(CleanReportDialog.class, report).setup().get();
		assertEquals(report.getStringExtra("content"),
				((TextView) dialog.findViewById(R.id.clean_report_content)).getText().toString());

		service.onStartCommand(new Intent(app, CleanService.class), 0, 2);
		for (int i = 0; i < 50 && !sent(app, "pj.ishuaji.tools.CleanGarbage.doCleanFailJustClean"); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		assertTrue(sent(app, "pj.ishuaji.tools.CleanGarbage.doCleanFailJustClean"));
	}
}
