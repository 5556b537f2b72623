package co.jaldera.gamecenter.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.account.UserInfo;
import co.jaldera.gamecenter.view.main.ActMain;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AccountEndpoints;
import stubs.server.StubServer;

/**
 * A logged-in player posts a comment on the day's app; the list shows it back from the server. A
 * comment under three characters is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class CommentFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void postedCommentIsListedBack() throws Exception {
		// an account of the sign-in service, logged in
		InputStream in = new URL("http://accounts.service.example/register?ssid=c1&code="
				+ AccountEndpoints.captchaCode("c1") + "&password=secret1").openStream();
		JSONObject account = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		AccountManager.getInstance().saveUser(UserInfo.fromJson(account, "secret1"), account.getString("ssid"));

		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		TextView name = (TextView) activity.findViewById(R.id.app_name);
		waitFor(name, null, 0);
		activity.findViewById(R.id.day_item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		detail.getView().findViewById(R.id.btn_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Fragment comments = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_detail + ":1");
		assertTrue(comments instanceof CommentFragment);
		ListView list = (ListView) comments.getView().findViewById(R.id.comment_list);
		waitFor(null, StubServer.class, 0);
		// too short: refused with a word, nothing is sent
		((EditText) comments.getView().findViewById(R.id.input_comment)).setText("好");
		comments.getView().findViewById(R.id.publish_comment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("字数不给力,多加几个吧", ShadowToast.getTextOfLatestToast());
		assertNull(StubServer.lastRequest("/game/comment/post"));

		((EditText) comments.getView().findViewById(R.id.input_comment)).setText("这个游戏真好玩");
		comments.getView().findViewById(R.id.publish_comment).performClick();
		waitFor(null, list, 1);

		assertEquals("这个游戏真好玩", StubServer.lastRequest("/game/comment/post").param("content"));
		TextView content = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comment_content);
		assertEquals("这个游戏真好玩", content.getText().toString());
	}

	/** Waits for the text to fill, the comment list to be asked for, or the list to show a posted comment. */
	private static void waitFor(TextView text, Object what, int posted) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			if (text != null && text.getText().length() > 0) {
				return;
			}
			if (what == StubServer.class && StubServer.lastRequest("/game/comment/list") != null) {
				return;
			}
			if (what instanceof ListView && StubServer.lastRequest("/game/comment/post") != null
					&& StubServer.requests("/game/comment/list").size() > 1) {
				ListView list = (ListView) what;
				if (list.getAdapter() != null && list.getAdapter().getCount() > 0 && StubServer.lastRequest("/game/comment/post")
						.param("content").equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comment_content))
								.getText().toString())) {
					return;
				}
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
	}
}
