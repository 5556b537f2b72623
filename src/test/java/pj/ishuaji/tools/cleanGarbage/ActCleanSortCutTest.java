package pj.ishuaji.tools.cleanGarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home-screen shortcut starts the one-tap clean in the background; its report comes as a notification. */
@RunWith(RobolectricTestRunner.class)
public class ActCleanSortCutTest {

	@Test
	public void shortcutCleansInBackground() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShortcutHelper.addShortcut(app);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		Intent open = (Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(ActCleanSortCut.class.getName(), open.getComponent().getClassName());

		File junk = ActNewCleanGarbageTest.junk("quick/.cache/left.tmp", 700);
		ActCleanSortCut sortCut = Robolectric.buildActivity(ActCleanSortCut.class, open).setup().get();
		for (int i = 0; i < 100 && !sortCut.isFinishing(); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		assertTrue(sortCut.isFinishing());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(CleanService.class.getName(), started.getComponent().getClassName());

		Robolectric.buildService(CleanService.class, started).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = app.getString(pj.ishuaji.R.string.notificationTitle_result);
		for (int i = 0; i < 100 && !title.equals(title(shadowOf(nm).getNotification(20130116))); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		assertEquals(title, title(shadowOf(nm).getNotification(20130116)));
		assertFalse(junk.exists());
	}

	private static String title(Notification n) {
		return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
	}
}
