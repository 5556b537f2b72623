package co.jaldera.gamecenter.view.online;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * With no server to reach, the Online tab shows its retry panel; once the network is back, a tap
 * on the panel loads the online games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class OnlineGameFragmentTest {

	@Test
	public void noNetworkOffersARetryThatLoads() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.bottombar_game).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		OnlineGameFragment page = (OnlineGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		waitFor(page, false);
		assertEquals(View.VISIBLE, page.layoutNoNet.getVisibility());

		StubServer.start();
		page.layoutNoNet.performClick();
		waitFor(page, true);
		assertEquals(View.VISIBLE, page.groupLoaded.getVisibility());
		ListView list = (ListView) page.groupLoaded.findViewById(R.id.listview_common);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("1", StubServer.lastRequest("/game/list/olgame").param("page"));
	}

	/** Waits for the retry panel, or for the list to fill. */
	private static void waitFor(OnlineGameFragment page, boolean rows) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			ListView list = (ListView) page.groupLoaded.findViewById(R.id.listview_common);
			if (rows ? list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0
					: page.layoutNoNet.getVisibility() == View.VISIBLE) {
				return;
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
	}
}
