package pj.ishuaji.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Test helpers of the tools screens: follow the activity a screen starts, wait for the work its
 * threads post back to the UI thread, and read what the app asked the root shell stand-in to do.
 */
public final class ToolsScreens {

    private ToolsScreens() {
    }

    /** Opens the activity the given screen started last, as the phone would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the UI thread until the condition holds (the screens work on their own threads). */
    public static void await(Callable<Boolean> done, long timeoutMs) throws Exception {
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

    /** Gives the phone its memory (1 GB, 300 MB free) and storage (4 GB internal, 8 GB SD card). */
    public static void describePhone() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1024L * 1024 * 1024;
        memory.availMem = 300L * 1024 * 1024;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 400000, 400000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, 500000, 500000);
    }

    /** The su stand-in's log. */
    public static File suLog() {
        String log = System.getenv("SU_LOG");
        return new File(log != null ? log : "target/su.log");
    }

    /** What the su stand-in logged after the given length of its log. */
    public static String suLogSince(long start) throws IOException {
        File f = suLog();
        if (!f.exists()) {
            return "";
        }
        RandomAccessFile in = new RandomAccessFile(f, "r");
        try {
            byte[] b = new byte[(int) Math.max(0, in.length() - start)];
            in.seek(Math.min(start, in.length()));
            in.readFully(b);
            return new String(b, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
