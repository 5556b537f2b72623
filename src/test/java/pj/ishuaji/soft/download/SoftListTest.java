package pj.ishuaji.soft.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pj.ishuaji.R;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import pj.ishuaji.game.download.ActDownloadGame;
import stubs.server.StubServer;

/**
 * Job 3: the soft list sorts and filters by the category picked on its category screen; a row's
 * button downloads the package from the soft download address and then installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void defaults() {
        FragSoftNet.currentFilter = SortType.Latest;
        FragSoftNet.currentCategory = SortOption.fromSortType(SortType.Latest);
        FragSoftNet.allCategory = new SortOption(0, "全部");
    }

    @Test
    public void sortsFiltersDownloadsAndInstalls() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDownloadGame.class);
        intent.putExtra("Type", "Soft");
        ActDownloadGame centre = Robolectric.buildActivity(ActDownloadGame.class, intent).setup().get();
        final ListView list = (ListView) centre.findViewById(R.id.download_soft_list);
        StoreScreens.awaitRows(list, 12);
        assertEquals("1", StubServer.lastRequest("/data/softlist.json").param("orderby"));
        assertEquals("最新", ((TextView) centre.findViewById(R.id.software_new_txt)).getText().toString());
        final Object hottest = list.getAdapter();
        // a later page of this tab is still on its way to the list when the next tab is tapped
        FragSoftNet soft = (FragSoftNet) centre.getSupportFragmentManager().findFragmentById(R.id.act_download_list_soft);
        soft.onSoftListLoaded(SortType.Latest, new ArrayList(((SoftNetAdapter) hottest).getItems().subList(0, 6)));
        centre.findViewById(R.id.software_newest_txt).performClick();
        StoreScreens.awaitParam("/data/softlist.json", "orderby", "3");
        // the newest list replaces the hottest one, which has as many rows
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != hottest && list.getAdapter().getCount() == 12;
            }
        }, 10000);
        assertTrue("the newest tab shows its rows", list.isShown());

        centre.findViewById(R.id.download_sort_button).performClick();
        Intent asked = shadowOf(centre).getNextStartedActivityForResult().intent;
        ActCategorySoft categories = Robolectric.buildActivity(ActCategorySoft.class, asked).setup().get();
        shadowOf((ListView) categories.findViewById(R.id.list)).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        shadowOf(centre).receiveResult(asked, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        StoreScreens.awaitParam("/data/softlist.json", "sortid", "2");
        StoreScreens.awaitRows(list, 3);
        assertEquals("通讯", ((TextView) centre.findViewById(R.id.title_soft)).getText().toString());

        final SoftNetAdapter adapter = (SoftNetAdapter) list.getAdapter();
        final SoftListBean first = adapter.getSoftInfo(0);
        adapter.getView(0, null, list).findViewById(R.id.btn_download).performClick();
        StoreScreens.awaitComplete(first.id, TaskType.Soft);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return first.status == DownloadStatus.Complete;
            }
        }, 10000);
        assertEquals(String.valueOf(first.id), StubServer.lastRequest("/data/softdownload.json").param("resid"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        adapter.getView(0, null, list).findViewById(R.id.btn_download).performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertTrue(installer.getDataString(), installer.getDataString().endsWith("/" + first.pkg + ".apk"));
    }
}
