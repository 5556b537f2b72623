package pj.ishuaji.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.install.AppManagerImpl;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.TaskType;
import stubs.server.Request;
import stubs.server.StubServer;

/**
 * Test helpers of the store screens: follow the activity a screen started and wait for the work
 * its threads post back to the UI thread.
 */
public final class StoreScreens {

    private StoreScreens() {
    }

    /** Opens the activity the given screen started last, as the phone would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the UI thread until the condition holds. */
    public static void await(Callable<Boolean> done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the server saw " + StubServer.requests());
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the list shows the given number of rows. */
    public static void awaitRows(final ListView list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        }, 10000);
    }

    /** Waits until the last request to the path carries the parameter value. */
    public static void awaitParam(final String path, final String name, final String value) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                Request last = StubServer.lastRequest(path);
                return last != null && value.equals(last.param(name));
            }
        }, 10000);
    }

    /** The installer is a process-wide singleton: each test starts from its own application's. */
    public static void freshInstaller() throws Exception {
        Field instance = AppManagerImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Waits until the download of the given item has finished. */
    public static DownloadTask awaitComplete(final long id, final TaskType type) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                DownloadTask task = SoftApplication.instance2.getDownloadManager().getTask(id, type);
                return task != null && task.status == DownloadStatus.Complete;
            }
        }, 10000);
        return SoftApplication.instance2.getDownloadManager().getTask(id, type);
    }
}
