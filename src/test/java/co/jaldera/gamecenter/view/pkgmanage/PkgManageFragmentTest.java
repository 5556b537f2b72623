package co.jaldera.gamecenter.view.pkgmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sliding menu's package entry scans the storage; with no apk there it says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class PkgManageFragmentTest {

	@Test
	public void emptyStorageShowsNoPackages() throws Exception {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_package).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof PkgManageFragment);

		View empty = page.getView().findViewById(R.id.widget_no_download);
		long end = System.currentTimeMillis() + 5000;
		while (empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("没有安装包，快去下载吧", ((TextView) empty.findViewById(R.id.txt_state)).getText().toString());
	}
}
