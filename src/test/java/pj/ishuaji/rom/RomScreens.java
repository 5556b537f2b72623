package pj.ishuaji.rom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubs.server.StubServer;

/**
 * Test helpers of the ROM screens: follow the activity a screen starts and wait for the work its
 * threads post back to the UI thread.
 */
public final class RomScreens {

    private RomScreens() {
    }

    /** Opens the activity the given screen started last, as the phone would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the UI thread (and its frames) until the condition holds. */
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
}
