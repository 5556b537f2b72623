package pj.ishuaji.tools.cleanGarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.net.URLDecoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Opening the clean screen loads the share texts from the server into the ShareTemp preferences. */
@RunWith(RobolectricTestRunner.class)
public class ShareTextTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void storesShareTexts() throws Exception {
		ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
		ActNewCleanGarbage a = Robolectric.buildActivity(ActNewCleanGarbage.class).setup().get();
		assertNotNull(StubServer.awaitRequest("/data/system/getClearRankInfo", 5000));
		String share = null;
		for (int i = 0; i < 100 && share == null; i++) {
			ActNewCleanGarbageTest.settle(100);
			share = a.getSharedPreferences("ShareTemp", Context.MODE_PRIVATE).getString("share", null);
		}
		assertEquals("我用爱刷机清理了手机垃圾，手机快多了！", URLDecoder.decode(share, "UTF-8"));
		String share1 = a.getSharedPreferences("ShareTemp1", Context.MODE_PRIVATE).getString("share", null);
		assertEquals("爱刷机清理排行榜，看看你的手机排第几？", URLDecoder.decode(share1, "UTF-8"));
	}
}
