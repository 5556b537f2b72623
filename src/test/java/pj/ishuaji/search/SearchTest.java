package pj.ishuaji.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pj.ishuaji.R;
import pj.ishuaji.game.StoreScreens;
import pj.ishuaji.search.game.ActSearchGameResult;
import pj.ishuaji.search.soft.ActSearchSoftResult;
import stubs.server.StubServer;

/**
 * Job 7: a keyword typed on the search screen lists the matching games (type 1) or soft (type 0);
 * no match says so and closes the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static ActSearch search(int type, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSearch.class);
        intent.putExtra("type", type);
        ActSearch search = Robolectric.buildActivity(ActSearch.class, intent).setup().get();
        ((TextView) search.findViewById(R.id.actSearchTypeSearchInput)).setText(keyword);
        search.findViewById(R.id.actSearchTypeSearchSearch).performClick();
        return search;
    }

    @Test
    public void findsGamesAndReportsNoSoft() throws Exception {
        ActSearchGameResult games = StoreScreens.follow(search(1, "守卫"), ActSearchGameResult.class);
        StoreScreens.awaitRows((ListView) games.findViewById(R.id.list), 3);
        // the app encodes the keyword once more than the address needs
        assertEquals("守卫", URLDecoder.decode(StubServer.lastRequest("/search/app").param("keyword"), "UTF-8"));
        assertTrue(((TextView) games.findViewById(R.id.acttitletext)).getText().toString().contains("守卫"));

        final ActSearchSoftResult soft = StoreScreens.follow(search(0, "没有这个"), ActSearchSoftResult.class);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        }, 10000);
        Dialog none = ShadowDialog.getLatestDialog();
        none.findViewById(R.id.btn_confirm).performClick();
        assertTrue(soft.isFinishing());
    }
}
