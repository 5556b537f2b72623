package co.jaldera.gamecenter.view.account.recovery;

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

/** The login form's "forgot password" opens the recovery form, which needs an account id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class ForgetFragmentTest {

	@Test
	public void recoveryNeedsAnAccount() throws Exception {
		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_login).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView()
				.findViewById(R.id.btn_forget).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof ForgetFragment);

		page.getView().findViewById(R.id.btn_confirm).performClick();
		long end = System.currentTimeMillis() + 5000;
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(activity.getString(R.string.error_uuid_empty), ShadowToast.getTextOfLatestToast());
	}
}
