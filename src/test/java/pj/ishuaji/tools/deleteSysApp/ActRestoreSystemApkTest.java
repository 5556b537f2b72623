package pj.ishuaji.tools.deleteSysApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import framework.view.root.RootDialog;
import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.StubServer;

/**
 * Job 2: a system app backed up earlier is listed on the restore screen; with nothing checked only
 * a toast shows; the checked one is copied back to /system/app with owner and mode set through
 * su, and the reboot dialog offered.
 */
@RunWith(RobolectricTestRunner.class)
public class ActRestoreSystemApkTest {

    private final File backups = new File("/sdcard/ishuaji/backup/systemapp");
    private final File apk = new File(backups, "Notes.apk");
    private final File mark = new File(backups, "com.example.notes@记事本");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackup() {
        apk.delete();
        ToolsScreens.delete(mark);
    }

    @Test
    public void checkedBackupIsCopiedBack() throws Exception {
        backups.mkdirs();
        mark.mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        out.write("placeholder package Notes.apk\n".getBytes("UTF-8"));
        out.close();
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.notes";
        pi.versionName = "1.0";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.example.notes";
        pi.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), pi);
        long logStart = ToolsScreens.suLog().length();

        final ActDeleteSystemApk start = Robolectric.buildActivity(ActDeleteSystemApk.class).setup().get();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return start.findViewById(R.id.btn_restore).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        start.findViewById(R.id.btn_restore).performClick();
        final ActRestoreSystemApk screen = ToolsScreens.follow(start, ActRestoreSystemApk.class);
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter != null;
            }
        }, 10000);
        assertEquals(1, screen.adapter.getCount());
        assertEquals("记事本", screen.adapter.getApp(0).name);

        screen.findViewById(R.id.btn_backup).performClick();
        assertEquals(screen.getString(R.string.text_no_restore_selected), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_select_all).performClick();
        screen.findViewById(R.id.btn_backup).performClick();
        final ActRestoreSelectApk restore = ToolsScreens.follow(screen, ActRestoreSelectApk.class);
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return restore.findViewById(R.id.btn_start_restore).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        String log = ToolsScreens.suLogSince(logStart);
        assertTrue(log, log.contains("busybox cp '" + apk.getPath() + "' '/system/app/Notes.apk'"));
        assertTrue(log, log.contains("busybox chown 0.0 '/system/app/Notes.apk'"));
        assertTrue(log, log.contains("busybox chmod 644 '/system/app/Notes.apk'"));

        restore.findViewById(R.id.btn_start_restore).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RootDialog);
    }
}
