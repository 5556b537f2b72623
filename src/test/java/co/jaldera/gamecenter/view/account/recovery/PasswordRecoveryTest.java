package co.jaldera.gamecenter.view.account.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.account.LoginFragment;
import co.jaldera.gamecenter.view.main.ActMyGame;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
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

/** A forgotten password: the security answer lets the player set a new one, which then logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class PasswordRecoveryTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void answerSetsANewPasswordThatLogsIn() throws Exception {
		// an account of the sign-in service with a security question
		JSONObject account = get("http://accounts.service.example/register?ssid=r1&code="
				+ AccountEndpoints.captchaCode("r1") + "&password=old123");
		String uuid = account.getString("uuid");
		get("http://accounts.service.example/protection?uuid=" + uuid + "&ssid=" + account.getString("ssid")
				+ "&question=" + URLEncoder.encode("您出生的城市是？", "UTF-8") + "&answer=" + URLEncoder.encode("杭州", "UTF-8"));

		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AccountManager.getInstance().isLoggedIn());
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page(activity).getView().findViewById(R.id.btn_forget).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		((EditText) page(activity).getView().findViewById(R.id.txt_uuid)).setText(uuid);
		page(activity).getView().findViewById(R.id.btn_confirm).performClick();
		waitFor(activity, VerifyAnswerFragment.class);
		View verify = page(activity).getView();
		assertEquals("您出生的城市是？", ((TextView) verify.findViewById(R.id.txt_question)).getText().toString());
		((EditText) verify.findViewById(R.id.txt_answer)).setText("杭州");
		verify.findViewById(R.id.btn_confirm).performClick();

		waitFor(activity, ModifyPwdFragment.class);
		((EditText) page(activity).getView().findViewById(R.id.txt_pwd)).setText("new456");
		page(activity).getView().findViewById(R.id.btn_confirm).performClick();
		waitFor(activity, ModifyPwdSuccessFragment.class);
		page(activity).getView().findViewById(R.id.btn_confirm).performClick();
		waitFor(activity, LoginFragment.class);

		View login = page(activity).getView();
		((EditText) login.findViewById(R.id.txt_uuid)).setText(uuid);
		((EditText) login.findViewById(R.id.txt_pwd)).setText("new456");
		login.findViewById(R.id.btn_login).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (!AccountManager.getInstance().isLoggedIn() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertTrue(AccountManager.getInstance().isLoggedIn());
		assertEquals(uuid, AccountManager.getInstance().getUuid());
	}

	private static Fragment page(ActMyGame activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
	}

	private static void waitFor(ActMyGame activity, Class<?> type) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!type.isInstance(page(activity)) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertTrue(type.getSimpleName(), type.isInstance(page(activity)));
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
