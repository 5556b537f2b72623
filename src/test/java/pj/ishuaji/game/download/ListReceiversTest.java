package pj.ishuaji.game.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import stubs.server.StubServer;

/**
 * Job 8: a deleted download task turns its row back to "download"; an installed package marks its
 * row installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ListReceiversTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void deletedTaskAndInstalledPackage() throws Exception {
        DownloadTask paused = DownloadTaskFactory.createTask(503L, "象棋棋牌1", "/sdcard/ishuaji/apk/com.example.game3.apk",
                "http://files.example/store/game_503.apk", "http://files.example/icons/game_503.png", TaskType.Game,
                "com.example.game3");
        paused.status = DownloadStatus.Pause;
        SoftApplication.instance2.getDownloadManager().saveTask(paused);
        ActDownloadGame centre = Robolectric.buildActivity(ActDownloadGame.class).setup().get();
        ListView list = (ListView) centre.findViewById(R.id.list_game);
        StoreScreens.awaitRows(list, 12);
        final GameListAdapter adapter = (GameListAdapter) list.getAdapter();
        // 503 is the best rated game and the first row; its stored task shows it paused
        final GameItem game = adapter.getGameAt(0);
        assertEquals(503, game.id);
        assertEquals(DownloadState.Pause, game.state);

        SoftApplication.instance2.getDownloadManager().deleteTaskAndNotify(503, TaskType.Game);
        awaitState(game, DownloadState.Undownload);

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(10077, "com.example.game3");
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game3"));
        added.putExtra(Intent.EXTRA_UID, 10077);
        RuntimeEnvironment.getApplication().sendBroadcast(added);
        awaitState(game, DownloadState.Install);
    }

    private static void awaitState(final GameItem game, final DownloadState state) throws Exception {
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return game.state == state;
            }
        }, 10000);
    }
}
