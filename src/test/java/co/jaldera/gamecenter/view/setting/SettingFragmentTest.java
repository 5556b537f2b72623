package co.jaldera.gamecenter.view.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.utils.config.ConfigPrefs;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sliding menu opens the settings; switching auto-install off is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class SettingFragmentTest {

	@Test
	public void autoInstallSwitchIsSaved() {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ConfigPrefs.getInstance().isAutoInstall());

		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_setting).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof SettingFragment);

		page.getView().findViewById(R.id.set_autoinstall).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ConfigPrefs.getInstance().isAutoInstall());
	}
}
