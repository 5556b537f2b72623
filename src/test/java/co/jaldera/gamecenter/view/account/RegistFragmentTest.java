package co.jaldera.gamecenter.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** "My games" leads to registration, which asks for the agreement before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class RegistFragmentTest {

	@Test
	public void agreementMustBeTicked() {
		ActMyGame activity = Robolectric.buildActivity(ActMyGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_regist).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof RegistFragment);

		View form = page.getView();
		((EditText) form.findViewById(R.id.txt_pwd)).setText("secret1");
		((EditText) form.findViewById(R.id.txt_captcha)).setText("ab12");
		((CheckBox) form.findViewById(R.id.ckb_agreement)).setChecked(false);
		form.findViewById(R.id.btn_regist).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(activity.getString(R.string.frag_regist_error_not_agree), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof RegistFragment);
	}
}
