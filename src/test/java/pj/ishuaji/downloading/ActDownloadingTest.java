package pj.ishuaji.downloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import framework.view.DownloadTaskDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import stubs.server.StubServer;

/** Job 3: the downloads screen lists the store's tasks; a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ActDownloadingTest {

    private static void waitForRows(ListView list, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((list.getAdapter() == null || list.getAdapter().getCount() != rows) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void listsTasksAndDeletesOnLongPress() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadManager manager = SoftApplication.instance2.getDownloadManager();
        // a finished download is listed only while its file is there
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "7.apk");
        apk.createNewFile();
        DownloadTask done = DownloadTaskFactory.createTask(7, "休闲小游戏", apk.getAbsolutePath(),
                "http://files.example/apps/game.apk", "http://files.example/icons/game.png", TaskType.Game, "example.game");
        done.status = DownloadStatus.Complete;
        done.totalBytes = done.downloadedBytes = 2048;
        manager.saveTask(done);
        DownloadTask paused = DownloadTaskFactory.createTask(8, "输入法", "/sdcard/pj/8.apk",
                "http://files.example/apps/soft.apk", "", TaskType.Soft, "example.soft");
        paused.status = DownloadStatus.Pause;
        paused.totalBytes = 4096;
        paused.downloadedBytes = 1024;
        manager.saveTask(paused);

        ActDownloading screen = Robolectric.setupActivity(ActDownloading.class);
        ListView completed = (ListView) screen.findViewById(R.id.completed_list);
        ListView running = (ListView) screen.findViewById(R.id.downloading_list);
        waitForRows(completed, 1);
        waitForRows(running, 1);
        assertEquals(1, completed.getAdapter().getCount());
        assertEquals(1, running.getAdapter().getCount());

        completed.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("pj.ishuaji.game.detail.ActGameDetail", detail.getComponent().getClassName());

        completed.getOnItemLongClickListener().onItemLongClick(completed, null, 0, 0);
        DownloadTaskDialog dialog = (DownloadTaskDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        assertNull(manager.getTask(7, TaskType.Game));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.get(sent.size() - 1).getAction().endsWith("DELETE_DOWNLOAD_TASK"));
        waitForRows(completed, 0);
        assertTrue(completed.getAdapter() == null || completed.getAdapter().getCount() == 0
                || screen.findViewById(R.id.completed_list_container).getVisibility() != android.view.View.VISIBLE);
    }
}
