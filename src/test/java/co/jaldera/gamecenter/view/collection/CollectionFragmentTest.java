package co.jaldera.gamecenter.view.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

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

/** The day's app, collected on its detail page, is listed by "My collection" from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class CollectionFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void collectedAppIsListed() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		TextView name = (TextView) activity.findViewById(R.id.app_name);
		long end = System.currentTimeMillis() + 10000;
		while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		String appName = name.getText().toString();
		activity.findViewById(R.id.day_item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View detail = page(activity).getView();
		end = System.currentTimeMillis() + 10000;
		while ((StubServer.lastRequest("/game/detail") == null || !detail.findViewById(R.id.collection_btn).isShown())
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		detail.findViewById(R.id.collection_btn).performClick();
		String id = StubServer.lastRequest("/game/detail").param("id");

		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_collection).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
		assertTrue(page(activity) instanceof CollectionFragment);
		ExpandableListView list = (ExpandableListView) page(activity).getView().findViewById(R.id.listview_common);
		end = System.currentTimeMillis() + 10000;
		while ((list.getExpandableListAdapter() == null || list.getExpandableListAdapter().getGroupCount() == 0)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(id, StubServer.lastRequest("/game/collection").param("ids"));
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
		assertEquals(appName, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
	}

	private static Fragment page(ActMain activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
	}
}
