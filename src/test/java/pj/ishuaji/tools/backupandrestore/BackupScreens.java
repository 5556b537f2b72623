package pj.ishuaji.tools.backupandrestore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import framework.shell.RootShell;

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

    /**
     * A rooted phone with mounted storage, 4 GB free and the given battery level; root is asked
     * for as the home screen does before these screens open.
     */
    static void phone(int batteryLevel) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, batteryLevel);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        RootShell.getInstance(RuntimeEnvironment.getApplication());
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
