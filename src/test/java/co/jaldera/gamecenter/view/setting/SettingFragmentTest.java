package co.jaldera.gamecenter.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import co.jaldera.framework.utils.imageloader.ImageLoader;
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
import org.robolectric.shadows.ShadowToast;

/** The sliding menu opens the settings; switching auto-install off is saved; images still load after the temp files are cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class SettingFragmentTest {

	@Test
	public void autoInstallSwitchIsSaved() throws Exception {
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

		// after the temp files are cleared, images still load
		page.getView().findViewById(R.id.set_cleancash).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertEquals("临时文件已清除", ShadowToast.getTextOfLatestToast());
		ImageLoader.getInstance(activity).display("http://files.example/icons/a.png", new ImageView(activity));
	}
}
