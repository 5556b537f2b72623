package pj.ishuaji.rom.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import stubs.server.StubServer;
import pj.ishuaji.game.StoreScreens;

/**
 * Job 1: the net tab lists the phone's ROMs twelve at a time and asks for the next page near the
 * end; the sort picked on the category screen goes to the server; with no network it offers to
 * reload. The local tab lists the finished ROM downloads, opens one, and deletes one on a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class RomListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void clearRequests() {
        StubServer.clearRequests();
    }

    @After
    public void allSorts() {
        FragDownloadRomNet.category = RomCategory.All;
        ActCategoryRom.categoryStore = null;
    }

    private static ActDownloadRom openNetTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDownloadRom.class);
        intent.putExtra("PJ.ISHUAJI.EXTRA.TYPE", 1);
        return Robolectric.buildActivity(ActDownloadRom.class, intent).setup().get();
    }

    private static Callable<Boolean> rows(final ListView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        };
    }

    @Test
    public void secondPageLoadsNearTheEnd() throws Exception {
        // each test its own phone: the app keeps the lists it got in its cache
        ShadowBuild.setModel("GT-I9300");
        ActDownloadRom page = openNetTab();
        final ListView list = (ListView) page.findViewById(R.id.list);
        StoreScreens.await(rows(list, 12), 10000);
        assertEquals("1", StubServer.lastRequest("/data/rom_list.json").param("page"));
        assertEquals("1", StubServer.lastRequest("/data/rom_list.json").param("orderby"));

        list.setSelection(6);
        StoreScreens.await(rows(list, 24), 10000);
        assertEquals("2", StubServer.lastRequest("/data/rom_list.json").param("page"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.show_list).getVisibility());
    }

    @Test
    public void latestSortIsAskedFor() throws Exception {
        ShadowBuild.setModel("GT-N7100");
        ActDownloadRom page = Robolectric.buildActivity(ActDownloadRom.class).setup().get();
        page.findViewById(R.id.download_rom_title_config).performClick();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        ActCategoryRom sorts = Robolectric.buildActivity(ActCategoryRom.class, asked).setup().get();
        ListView categories = (ListView) sorts.findViewById(R.id.download_rom_category_list);
        shadowOf(categories).performItemClick(1);
        sorts.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(sorts).getResultCode());
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, null);

        StubServer.clearRequests();
        ActDownloadRom again = StoreScreens.follow(page, ActDownloadRom.class);
        again.findViewById(R.id.tab_net).performClick();
        ListView list = (ListView) again.findViewById(R.id.list);
        StoreScreens.await(rows(list, 12), 10000);
        assertEquals("2", StubServer.lastRequest("/data/rom_list.json").param("orderby"));
    }

    @Test
    public void noNetworkOffersReload() throws Exception {
        ShadowBuild.setModel("MI 2");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        final ActDownloadRom page = openNetTab();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(R.id.loading).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertEquals(View.GONE, page.findViewById(R.id.show_list).getVisibility());
    }

    @Test
    public void localTabListsFinishedRomsAndDeletes() throws Exception {
        DownloadManager manager = SoftApplication.instance2.getDownloadManager();
        DownloadTask done = DownloadTaskFactory.createTask(1003L, "三星 Galaxy S3 稳定版 3",
                "/sdcard/ishuaji/rom/GT_I9300_rom_31003.zip", "http://files.example/roms/1003.zip",
                "http://files.example/icons/rom_1003.png", TaskType.Rom);
        done.status = DownloadStatus.Complete;
        manager.saveTask(done);

        ActDownloadRom page = Robolectric.buildActivity(ActDownloadRom.class).setup().get();
        final ListView local = (ListView) page.findViewById(R.id.rom_details_comment_list);
        StoreScreens.await(rows(local, 1), 10000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rom_list_empty_text).getVisibility());

        shadowOf(local).performItemClick(0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("pj.ishuaji.rom.detail.ActRomDetail", detail.getComponent().getClassName());
        assertEquals(1003L, detail.getLongExtra("id", 0));

        local.getOnItemLongClickListener().onItemLongClick(local, local.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        final View empty = page.findViewById(R.id.rom_list_empty_loading);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertNull(manager.getTask(1003L, TaskType.Rom));
    }
}
