package co.jaldera.gamecenter.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** "My games" leads to the login form, which refuses an empty account id before asking the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class LoginFragmentTest {

	@Test
	public void emptyAccountIsRefused() throws Exception {
		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof LoginFragment);

		page.getView().findViewById(R.id.btn_login).performClick();
		long end = System.currentTimeMillis() + 5000;
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(activity.getString(R.string.error_uuid_empty), ShadowToast.getTextOfLatestToast());
	}
}
