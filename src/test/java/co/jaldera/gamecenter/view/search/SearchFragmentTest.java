package co.jaldera.gamecenter.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.cache.CacheManager;
import co.jaldera.gamecenter.view.main.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title bar's search button opens the search form; a keyword opens its results and is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameCenterApp.class)
public class SearchFragmentTest {

	@Test
	public void keywordOpensResultsAndIsKeptInHistory() {
		ActMain activity = Robolectric.buildActivity(ActMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof SearchFragment);

		((EditText) activity.findViewById(R.id.input_search)).setText("赛车");
		activity.findViewById(R.id.search_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
		assertTrue(page instanceof SearchResultFragment);
		assertEquals("搜索：赛车", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("赛车", CacheManager.getInstance(activity).getCacheList().get(0));
	}
}
