package framework.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The junk rule of the garbage cleaner: on the SD card, files with a listed suffix, empty files
 * and empty folders are junk; other files and the app's own folder are kept. Cleaning removes the
 * junk found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheScannerTest {

    private static File file(File dir, String name, String content) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(content.getBytes());
        out.close();
        return f;
    }

    @Test
    public void scanFindsJunkAndCleanRemovesIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        File tmp = file(sd, "a.tmp", "x");
        File empty = file(sd, "empty.txt", "");
        File photo = file(sd, "photo.jpg", "x");
        File own = file(sd, "ishuaji/old.tmp", "x");
        File emptyDir = new File(sd, "emptydir");
        emptyDir.mkdirs();

        final List<String> junk = new ArrayList<String>();
        ScanController scanner = CacheScanner.getInstance(RuntimeEnvironment.getApplication());
        scanner.scan(new NoOpScanCallbackForTest() {
            public void onScanFinished(List caches, List garbages) {
                for (Object item : garbages) {
                    junk.add(((CacheItem) item).path);
                }
            }
        });
        Collections.sort(junk);
        List<String> expected = new ArrayList<String>();
        expected.add(tmp.getAbsolutePath());
        expected.add(empty.getAbsolutePath());
        expected.add(emptyDir.getAbsolutePath());
        Collections.sort(expected);
        assertEquals(expected, junk);

        scanner.clean(true, null);
        assertFalse(tmp.exists());
        assertFalse(empty.exists());
        assertFalse(emptyDir.exists());
        assertTrue(photo.exists());
        assertTrue(own.exists());
    }

    private static class NoOpScanCallbackForTest implements ScanCallback {
        public void onItemFound(CacheItem file, long cacheInc, long garbageInc) {
        }

        public void onScanFinished(List caches, List garbages) {
        }

        public void onScanStarted() {
        }

        public void onScanBusy() {
        }

        public void onScanFailed() {
        }
    }
}
