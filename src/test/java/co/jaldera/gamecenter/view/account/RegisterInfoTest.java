package co.jaldera.gamecenter.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.account.editinfo.EditInfoFragment;
import co.jaldera.gamecenter.view.main.ActMyGame;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.AccountEndpoints;
import stubs.server.StubServer;

/** Registering with the captcha shown logs the new account in; its info is filled in next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class RegisterInfoTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void registerThenFillInfo() throws Exception {
		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_regist).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View form = page(activity).getView();
		String ssid = StubServer.awaitRequest("/captcha.jpg", 10000).param("ssid");

		((EditText) form.findViewById(R.id.txt_pwd)).setText("secret1");
		((EditText) form.findViewById(R.id.txt_captcha)).setText(AccountEndpoints.captchaCode(ssid));
		((CheckBox) form.findViewById(R.id.ckb_agreement)).setChecked(true);
		form.findViewById(R.id.btn_regist).performClick();
		waitFor(activity, EditInfoFragment.class);
		assertTrue(AccountManager.getInstance().isLoggedIn());

		View info = page(activity).getView();
		Spinner work = (Spinner) info.findViewById(R.id.sp_regist);
		long end = System.currentTimeMillis() + 10000;
		while ((work.getAdapter() == null || work.getAdapter().getCount() < 2) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		work.setSelection(1);
		((EditText) info.findViewById(R.id.txt_name)).setText("小明");
		((CheckBox) info.findViewById(R.id.cb_female)).setChecked(true);
		info.findViewById(R.id.btn_regist).performClick();
		waitFor(activity, RegisterSuccessFragment.class);

		assertTrue(page(activity) instanceof RegisterSuccessFragment);
		assertEquals("小明", AccountManager.getInstance().getName());
		assertEquals("女", AccountManager.getInstance().getSex().toString());
		assertEquals("上班族", AccountManager.getInstance().getJob());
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
	}
}
