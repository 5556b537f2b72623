package pj.ishuaji.tools.backupandrestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import stubs.server.StubServer;

/**
 * Jobs 6 and 7: the chosen user apps are copied to /sdcard/ishuaji/bkapk/NAME/ with a .bkapkFlag,
 * and the apps of a backup go back to the phone through the root shell.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkBackupRestoreTest {

    private static final File BKAPK = new File("/sdcard/ishuaji/bkapk");
    private static final File APKS = new File("target/test-apks");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeBackups() {
        BackupScreens.delete(BKAPK);
        BackupScreens.delete(APKS);
    }

    private static void install(String packageName, String label) throws Exception {
        APKS.mkdirs();
        File apk = new File(APKS, packageName + ".apk").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(apk);
        out.write(("apk of " + label).getBytes(StandardCharsets.UTF_8));
        out.close();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Backs up the notes app, leaving the weather app out; returns the backup folder. */
    private static File backUpNotes() throws Exception {
        BackupScreens.delete(BKAPK);
        BackupScreens.phone(80);
        install("com.example.notes", "记事本");
        install("com.example.weather", "天气");
        final ActBackupApkOption option = Robolectric.buildActivity(ActBackupApkOption.class).setup().get();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return option.listAdapter != null;
            }
        }, 5000);
        ListView list = (ListView) option.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (!"com.example.notes".equals(option.listAdapter.getItemAt(i).packageName)) {
                shadowOf(list).performItemClick(i);
            }
        }
        option.findViewById(R.id.start_backup).performClick();
        final ActBackupApk backup = BackupScreens.follow(option, ActBackupApk.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return backup.findViewById(R.id.done_btn).isShown();
            }
        }, 10000);
        File[] folders = BKAPK.listFiles();
        assertEquals(1, folders.length);
        return folders[0];
    }

    @Test
    public void appBackupWritesTheChosenApps() throws Exception {
        File folder = backUpNotes();
        assertTrue(new File(folder, ".bkapkFlag").length() > 0);
        assertEquals("apk of 记事本",
                new String(Files.readAllBytes(new File(folder, "com.example.notes.apk").toPath()), StandardCharsets.UTF_8));
        assertTrue(!new File(folder, "com.example.weather.apk").exists());
    }

    @Test
    public void appRestoreInstallsThroughTheRootShell() throws Exception {
        File folder = backUpNotes();
        new File(APKS, "com.example.notes.apk").delete();
        File suLog = new File(System.getenv("SU_LOG"));
        final long logStart = suLog.length();

        final ActRestoreApkOption option = Robolectric.buildActivity(ActRestoreApkOption.class).setup().get();
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return option.adapter != null;
            }
        }, 5000);
        ListView list = (ListView) option.findViewById(R.id.ra_option_list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        final ActRestoreApkDetail detail = BackupScreens.follow(option, ActRestoreApkDetail.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.listAdapter != null;
            }
        }, 5000);

        detail.findViewById(R.id.txt_item_all).performClick();
        detail.findViewById(R.id.btn_togame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.restore_app_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.txt_item_all).performClick();
        detail.findViewById(R.id.btn_togame).performClick();
        final ActRestoreApk restore = BackupScreens.follow(detail, ActRestoreApk.class);
        BackupScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return restore.findViewById(R.id.bk_restore_apk_done).isShown();
            }
        }, 10000);
        String log = new String(Files.readAllBytes(suLog.toPath()), StandardCharsets.UTF_8).substring((int) logStart);
        assertTrue(log, log.contains("pm install 'com.example.notes.apk'"));
        assertTrue(log, log.contains(folder.getName() + "/com.example.notes.apk"));
    }
}
