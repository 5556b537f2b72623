package co.jaldera.gamecenter.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.category.CategoryFragment;
import co.jaldera.gamecenter.view.download.HomeFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.SoftApplication;
import stubs.server.StubServer;

/**
 * The game center opens on Home with its five tabs; a tab puts its page in place of Home. About
 * checks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class ActMainTest {

	@Test
	public void opensOnHomeAndSwitchesTabs() {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View home = activity.findViewById(R.id.bottombar_home);
		assertTrue(home.isSelected());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.widget_bottombar).getVisibility());
		assertEquals("首页", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof HomeFragment);

		activity.findViewById(R.id.bottombar_category).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.findViewById(R.id.bottombar_category).isSelected());
		assertFalse(home.isSelected());
		page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof CategoryFragment);
		assertEquals("分类", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
	}

	/** About's check asks the update server on mobile data too and answers: latest, or a newer version. */
	@Test
	@Config(application = SoftApplication.class)
	public void aboutChecksForAnUpdate() throws Exception {
		StubServer.start();
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_logo).performClick();
		activity.findViewById(R.id.btn_about).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
		View check = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView()
				.findViewById(R.id.btn_about);

		// the phone's own version is the newest
		check.performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// a newer version is published: the check offers it
		StubServer.set("update.verCode", "2");
		check.performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		StubServer.set("update.verCode", null);
	}

	private static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
	}
}
