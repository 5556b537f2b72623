package pj.ishuaji.game.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import stubs.server.StubServer;

/**
 * Job 6: the local games are the finished game downloads whose file is there; a tap installs one,
 * a long press deletes its task.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalGameTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void listsInstallsAndDeletes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(StoragePaths.apkDir, "com.example.game3.apk");
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        final DownloadManager manager = SoftApplication.instance2.getDownloadManager();
        DownloadTask done = DownloadTaskFactory.createTask(503L, "象棋棋牌1", apk.getPath(),
                "http://files.example/store/game_503.apk", "http://files.example/icons/game_503.png", TaskType.Game,
                "com.example.game3");
        done.status = DownloadStatus.Complete;
        manager.saveTask(done);
        // a finished download whose file is gone is not listed
        DownloadTask gone = DownloadTaskFactory.createTask(504L, "勇者角色1", StoragePaths.apkDir + "com.example.game4.apk",
                "http://files.example/store/game_504.apk", "http://files.example/icons/game_504.png", TaskType.Game,
                "com.example.game4");
        gone.status = DownloadStatus.Complete;
        manager.saveTask(gone);

        final ActLocalGame local = Robolectric.buildActivity(ActLocalGame.class).setup().get();
        final ListView list = (ListView) local.findViewById(R.id.smart_list_view);
        StoreScreens.awaitRows(list, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("象棋棋牌1", ((TextView) row.findViewById(R.id.local_game_title)).getText().toString());
        assertEquals("安装", ((TextView) row.findViewById(R.id.local_game_state_status)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.findViewById(R.id.local_game_action_panel).performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertTrue(installer.getDataString().endsWith("/com.example.game3.apk"));

        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        assertNull(manager.getTask(503, TaskType.Game));
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return local.findViewById(R.id.errorlayout).getVisibility() == View.VISIBLE;
            }
        }, 10000);
    }
}
