package pj.ishuaji.game.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import stubs.server.StubServer;

/**
 * Job 2: the game list pages, sorts and filters by the category picked on the category screen;
 * a row's button downloads the game and installs it once its MD5 matches, and downloads it again
 * when it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void freshInstaller() throws Exception {
        StoreScreens.freshInstaller();
    }

    @After
    public void defaults() {
        StubServer.resetSettings();
        FragGameNet.currentSort = RankType.All;
        FragGameNet.sortFilter = GameCategory.forSort(RankType.All);
        FragGameNet.categoryFilter = GameCategory.allFilter();
    }

    @Test
    public void pagesSortsAndFilters() throws Exception {
        ActDownloadGame centre = Robolectric.buildActivity(ActDownloadGame.class).setup().get();
        ListView list = (ListView) centre.findViewById(R.id.list_game);
        StoreScreens.awaitRows(list, 12);
        assertEquals("1", StubServer.lastRequest("/data/app/list.html").param("page"));
        // binding the tenth row from the end asks for the next page
        list.getAdapter().getView(2, null, list);
        StoreScreens.awaitRows(list, 24);
        assertEquals("2", StubServer.lastRequest("/data/app/list.html").param("page"));

        centre.findViewById(R.id.btn_medium).performClick();
        StoreScreens.awaitParam("/data/app/list.html", "orderby", "4");
        StoreScreens.awaitRows(list, 12);

        centre.findViewById(R.id.btn_category).performClick();
        Intent asked = shadowOf(centre).getNextStartedActivityForResult().intent;
        ActCategoryGame categories = Robolectric.buildActivity(ActCategoryGame.class, asked).setup().get();
        shadowOf((ListView) categories.findViewById(R.id.list)).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        shadowOf(centre).receiveResult(asked, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        StoreScreens.awaitParam("/data/app/list.html", "appcatalog", "30");
        StoreScreens.awaitRows(list, 3);
        assertEquals("塔防", ((TextView) centre.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void downloadsAndInstallsOnlyAMatchingFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the server reports a wrong MD5 for game 515, the second most downloaded this week
        StubServer.set("store.badMd5", "515");
        ActDownloadGame centre = Robolectric.buildActivity(ActDownloadGame.class).setup().get();
        final ListView list = (ListView) centre.findViewById(R.id.list_game);
        StoreScreens.awaitRows(list, 12);
        centre.findViewById(R.id.btn_right).performClick();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && ((GameListAdapter) list.getAdapter()).getGameAt(0).id == 519;
            }
        }, 10000);
        GameListAdapter adapter = (GameListAdapter) list.getAdapter();
        assertEquals("2", StubServer.lastRequest("/data/app/list.html").param("dateFilter"));

        adapter.getView(0, null, list).findViewById(R.id.action_button).performClick();
        StoreScreens.awaitComplete(519, TaskType.Game);
        awaitState(adapter, 0, DownloadState.Complete);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        adapter.getView(0, null, list).findViewById(R.id.action_button).performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        adapter.getView(1, null, list).findViewById(R.id.action_button).performClick();
        StoreScreens.awaitComplete(515, TaskType.Game);
        awaitState(adapter, 1, DownloadState.Complete);
        adapter.getView(1, null, list).findViewById(R.id.action_button).performClick();
        assertEquals(centre.getString(R.string.act_download_game_state_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the damaged file is dropped and the game downloaded again
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return StubServer.requests("/store/game_515.apk").size() >= 2;
            }
        }, 10000);
    }


    private static void awaitState(final GameListAdapter adapter, final int row, final DownloadState state) throws Exception {
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getGameAt(row).state == state;
            }
        }, 10000);
    }
}
