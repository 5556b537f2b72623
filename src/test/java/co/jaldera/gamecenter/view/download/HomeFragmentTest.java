package co.jaldera.gamecenter.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.detail.DetailFragment2;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** Home shows the day's app from the server, the new-games badge and the grid; the app opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class HomeFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void showsTheDaysAppBadgeAndGrid() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		TextView name = (TextView) activity.findViewById(R.id.app_name);
		TextView badge = (TextView) activity.findViewById(R.id.txt_newgame);
		long end = System.currentTimeMillis() + 10000;
		while ((name.getText().length() == 0 || badge.getVisibility() != View.VISIBLE || grid(activity) == 0
				|| !activity.findViewById(R.id.gridview_common).isShown()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertNotNull(StubServer.lastRequest("/game/home/app"));
		assertTrue(name.getText().length() > 0);
		assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
		assertEquals("下载", ((TextView) activity.findViewById(R.id.download_btn)).getText().toString());
		assertTrue(grid(activity) > 0);
		// the games show, not the grid's loading text
		View games = activity.findViewById(R.id.gridview_common);
		assertTrue(games.isShown());
		assertFalse(((View) games.getParent().getParent()).findViewById(R.id.widget_loading).isShown());

		activity.findViewById(R.id.day_item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof DetailFragment2);
	}

	private static int grid(ActMain activity) {
		GridView grid = (GridView) activity.findViewById(R.id.gridview_common);
		return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
	}
}
