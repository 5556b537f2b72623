package co.jaldera.gamecenter.view.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.category.detail.CategoryDetailFragment;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.Request;
import stubs.server.StubServer;

/**
 * The Category tab lists the server's catalog; a category opens its games, most downloaded first;
 * an empty one shows the retry panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class CategoryFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void categoryOpensItsGames() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.bottombar_category).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = (GridView) activity.findViewById(R.id.gridview_category);
		long end = System.currentTimeMillis() + 10000;
		while ((grid.getAdapter() == null || grid.getAdapter().getCount() == 0) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(7, grid.getAdapter().getCount());
		TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.txt_name);
		assertEquals("网游(4)", first.getText().toString());

		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, grid.getAdapter().getItemId(0));
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof CategoryDetailFragment);

		ListView list = (ListView) page.getView().findViewById(R.id.listview_common);
		end = System.currentTimeMillis() + 10000;
		while ((list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(4, list.getAdapter().getCount());
		Request sent = StubServer.lastRequest("/game/list/rank");
		assertEquals("29", sent.param("appcatalog"));

		// a category with no games yet offers the retry panel instead of a list
		grid.performItemClick(grid.getAdapter().getView(6, null, grid), 6, grid.getAdapter().getItemId(6));
		shadowOf(Looper.getMainLooper()).idle();
		page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		View noNet = page.getView().findViewById(R.id.layout_no_net);
		end = System.currentTimeMillis() + 10000;
		while (noNet.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(View.VISIBLE, noNet.getVisibility());
		assertEquals("35", StubServer.lastRequest("/game/list/rank").param("appcatalog"));
	}
}
