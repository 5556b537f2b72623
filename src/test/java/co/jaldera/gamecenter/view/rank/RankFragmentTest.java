package co.jaldera.gamecenter.view.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import co.jaldera.framework.view.widget.LDScrollView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * The Rank tab's list shows the first page of the server's rank list; moving at the bottom of the
 * list loads the next page below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class RankFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void rankTabListsPagesAsTheListIsScrolled() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.bottombar_rank).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Fragment total = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_detail + ":0");
		ListView list = (ListView) total.getView().findViewById(R.id.listview_common);
		waitForRows(list, 9);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("1", StubServer.lastRequest("/game/list/rank").param("page"));

		// The launcher picture covers the screen for two seconds; the list has its height after.
		View main = activity.findViewById(R.id.widget_main);
		long end = System.currentTimeMillis() + 10000;
		while (main.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		LDScrollView scrollView = (LDScrollView) total.getView().findViewById(R.id.group_loaded);
		scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
		long now = SystemClock.uptimeMillis();
		MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 150, 0);
		scrollView.dispatchTouchEvent(move);
		move.recycle();
		waitForRows(list, 18);
		assertEquals(18, list.getAdapter().getCount());
		assertEquals("2", StubServer.lastRequest("/game/list/rank").param("page"));
	}

	private static void waitForRows(ListView list, int rows) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while ((list.getAdapter() == null || list.getAdapter().getCount() < rows) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
	}
}
