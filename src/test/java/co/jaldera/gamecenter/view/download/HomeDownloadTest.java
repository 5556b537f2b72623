package co.jaldera.gamecenter.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMain;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.StubServer;

/** Home's download button fetches the day's app from the server; the notification follows it to the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class HomeDownloadTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void downloadRunsWithItsNotification() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		TextView button = (TextView) activity.findViewById(R.id.download_btn);
		long end = System.currentTimeMillis() + 10000;
		while (home.appItem == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		long id = home.appItem.appId;
		button.performClick();

		DownloadManager manager = DownloadManager.getInstance(activity);
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		end = System.currentTimeMillis() + 15000;
		while ((manager.getDownloadInfo(id) == null || manager.getDownloadInfo(id).getState() != DownloadState.Complete
				|| notification(notifications, id) == null) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		DownloadInfo info = manager.getDownloadInfo(id);
		assertEquals(DownloadState.Complete, info.getState());
		assertNotNull(StubServer.lastRequest("/gc/apk/gc_" + id + ".apk"));
		assertTrue(new File(info.getPath()).length() > 0);
		assertEquals(home.appItem.appName, notification(notifications, id).tickerText.toString());
	}

	private static Notification notification(NotificationManager manager, long id) {
		return shadowOf(manager).getNotification((int) id);
	}
}
