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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game center opens on Home with its five tabs; a tab puts its page in place of Home. */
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
}
