package pj.ishuaji.game.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.downloading.ActDownloading;
import pj.ishuaji.game.StoreScreens;
import pj.ishuaji.search.ActSearch;
import pj.ishuaji.soft.local.ActLocalSoft;
import stubs.server.StubServer;

/**
 * Job 1: the download centre opens on the tab its extra names, counts the finished downloads not
 * yet seen, and its buttons open the search, the local list and the downloads of that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCentreTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void softTabAndItsButtons() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(StoragePaths.apkDir, "com.example.soft5.apk");
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        DownloadTask done = DownloadTaskFactory.createTask(705L, "安全助手1", apk.getPath(),
                "http://api.example/data/softdownload.json?resid=705", "http://files.example/icons/soft_705.png",
                TaskType.Soft, "com.example.soft5", "705");
        done.status = DownloadStatus.Complete;
        SoftApplication.instance2.getDownloadManager().saveTask(done);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDownloadGame.class);
        intent.putExtra("Type", "Soft");
        ActDownloadGame centre = Robolectric.buildActivity(ActDownloadGame.class, intent).setup().get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.act_download_list_soft).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.act_download_list_game).getVisibility());
        assertEquals("软件", ((TextView) centre.findViewById(R.id.return_btn)).getText().toString());
        StoreScreens.awaitRows((ListView) centre.findViewById(R.id.download_soft_list), 12);
        TextView finished = (TextView) centre.findViewById(R.id.networkFlow);
        assertEquals(View.VISIBLE, finished.getVisibility());
        assertEquals("1", finished.getText().toString());

        centre.findViewById(R.id.btn_navigation_bar__search).performClick();
        Intent search = shadowOf(centre).getNextStartedActivity();
        assertEquals(ActSearch.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("type", -1));
        centre.findViewById(R.id.btn_navigation_bar__local).performClick();
        // the local list shows the finished download's size
        ActLocalSoft localSoft = StoreScreens.follow(centre, ActLocalSoft.class);
        ListView softs = (ListView) localSoft.findViewById(R.id.list_soft_local);
        StoreScreens.awaitRows(softs, 1);
        View row = softs.getAdapter().getView(0, null, softs);
        assertTrue(((TextView) row.findViewById(R.id.txt_size)).getText().toString().startsWith("大小："));
        centre.findViewById(R.id.btn_navigation_bar__download).performClick();
        assertEquals(ActDownloading.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        centre.findViewById(R.id.tabLeft).performClick();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.act_download_list_game).getVisibility());
        assertEquals("游戏", ((TextView) centre.findViewById(R.id.return_btn)).getText().toString());
    }
}
