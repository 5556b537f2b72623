package pj.ishuaji.tools.backupandrestore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * Test helpers of the backup screens: follow the activity a screen starts and wait for the work
 * its threads post back to the UI thread.
 */
final class BackupScreens {

    private BackupScreens() {
    }

    /** Opens the activity the given screen started last, as the phone would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the UI thread until the condition holds (the screens work on their own threads). */
    static void await(Callable<Boolean> done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
