package co.jaldera.gamecenter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.detail.DetailFragment2;
import co.jaldera.gamecenter.view.main.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An item opens its detail page over the current page, with the detail and comment tabs inside it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class FragmentNavigatorTest {

	@Test
	public void openDetailStacksTheDetailPage() {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		FragmentNavigator.openDetail(activity, 7L, "消消乐");
		shadowOf(Looper.getMainLooper()).idle();

		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof DetailFragment2);
		assertEquals(7L, ((DetailFragment2) page).getDetailId());
		assertEquals("消消乐", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

		ViewPager pager = (ViewPager) page.getView().findViewById(R.id.vp_detail);
		assertEquals(2, pager.getAdapter().getCount());
		java.util.List<Fragment> tabs = ((BaseFragment) page).getChildFragmentManager().getFragments();
		assertEquals(2, tabs.size());
		for (Fragment tab : tabs) {
			assertSame(page, ((BaseFragment) tab).getParentFragment());
		}

		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		shadowOf(Looper.getMainLooper()).idle();
		page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof co.jaldera.gamecenter.view.download.HomeFragment);
	}
}
