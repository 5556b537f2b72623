package co.jaldera.gamecenter.view.suggestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.Request;
import stubs.server.StubServer;

/** A suggestion from the sliding menu's feedback form reaches the server, which thanks the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class SuggestionSubmitTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void suggestionIsSent() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_suggestion).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);

		((EditText) activity.findViewById(R.id.txt_suggestion_content)).setText("希望多一些棋牌游戏");
		((EditText) activity.findViewById(R.id.txt_email_content)).setText("player@example.com");
		activity.findViewById(R.id.btn_submit).performClick();
		String thanks = activity.getString(R.string.frag_suggestion_btn_submit_success);
		long end = System.currentTimeMillis() + 10000;
		while (!thanks.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals(thanks, ShadowToast.getTextOfLatestToast());
		Request sent = StubServer.lastRequest("/game/suggestion");
		assertEquals("希望多一些棋牌游戏", sent.param("content"));
		assertEquals("player@example.com", sent.param("email"));
	}
}
