package co.jaldera.gamecenter.view.account.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.account.UserInfo;
import co.jaldera.gamecenter.view.account.center.AccountCenterFragment;
import co.jaldera.gamecenter.view.main.ActMyGame;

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

import stubs.server.AccountEndpoints;
import stubs.server.StubServer;

/** From the account center a logged-in player sets a security question; the service keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class ProtectionFragmentTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void questionIsSetFromTheAccountCenter() throws Exception {
		JSONObject account = get("http://accounts.service.example/register?ssid=p1&code="
				+ AccountEndpoints.captchaCode("p1") + "&password=secret1");
		AccountManager.getInstance().saveUser(UserInfo.fromJson(account, "secret1"), account.getString("ssid"));

		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_center).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page(activity) instanceof AccountCenterFragment);
		page(activity).getView().findViewById(R.id.group_protection).findViewById(R.id.btn_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page(activity) instanceof ProtectionFragment);

		View form = page(activity).getView();
		Spinner questions = (Spinner) form.findViewById(R.id.sp_protection);
		questions.setSelection(1);
		String question = questions.getSelectedItem().toString();
		((EditText) form.findViewById(R.id.txt_answer)).setText("杭州");
		form.findViewById(R.id.btn_confirm).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (!(page(activity) instanceof AccountCenterFragment) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}

		assertTrue(AccountManager.getInstance().isProtectionSet());
		Button protection = (Button) page(activity).getView().findViewById(R.id.group_protection).findViewById(R.id.btn_right);
		assertFalse(protection.isEnabled());
		JSONObject asked = get("http://accounts.service.example/question?uuid=" + account.getString("uuid") + "&ssid=check");
		assertEquals(question, asked.getString("question"));
	}

	private static Fragment page(ActMyGame activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
	}

	private static JSONObject get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			in.close();
		}
	}
}
