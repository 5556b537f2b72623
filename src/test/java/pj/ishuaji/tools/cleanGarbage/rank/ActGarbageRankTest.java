package pj.ishuaji.tools.cleanGarbage.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.R;
import stubs.server.StubServer;

/** The cleaning rank lists the phones that reported cleans, by count, from the server. */
@RunWith(RobolectricTestRunner.class)
public class ActGarbageRankTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void showsRankByCount() throws Exception {
		// another phone reports a clean
		HttpURLConnection c = (HttpURLConnection) new URL(
				"http://api.cleaner.example/system/clear?clearFiles=3&clearSize=1.5").openConnection();
		InputStream in = c.getInputStream();
		in.close();

		ActGarbageRank a = Robolectric.buildActivity(ActGarbageRank.class).setup().get();
		assertNotNull(StubServer.awaitRequest("/data/system/getClearRank", 5000));
		ListView top = null;
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
			top = (ListView) a.findViewById(R.id.frag_garbage_rank_by_count_item1_listview);
			if (top.getAdapter() != null && top.getAdapter().getCount() > 0) {
				break;
			}
		}
		assertEquals("1", StubServer.lastRequest("/data/system/getClearRank").param("type"));
		assertEquals(1, top.getAdapter().getCount());
		View row = top.getAdapter().getView(0, null, top);
		assertEquals("未知机型", ((TextView) row.findViewById(R.id.rank_item_model)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.frag_garbage_rank_by_count_container).getVisibility());
	}
}
