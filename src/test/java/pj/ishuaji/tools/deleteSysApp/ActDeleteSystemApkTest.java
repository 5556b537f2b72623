package pj.ishuaji.tools.deleteSysApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import framework.view.root.RootDialog;
import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.StubServer;

/**
 * Job 1: the phone's system apps are listed by pinyin; with nothing checked only a toast shows;
 * the checked app is confirmed, and (no SD card) confirmed again, then backed up and removed
 * through su, and the reboot dialog offered.
 */
@RunWith(RobolectricTestRunner.class)
public class ActDeleteSystemApkTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    static void installSystemApp(String packageName, String label, String apk) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.versionName = "2.3";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.sourceDir = apk;
        pi.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_INSTALLED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void checkedSystemAppIsBackedUpAndUninstalled() throws Exception {
        installSystemApp("com.android.camera", "相机", "/system/app/Camera.apk");
        installSystemApp("com.android.browser", "浏览器", "/system/app/Browser.apk");
        installSystemApp("com.android.calendar", "日历", "/system/app/Calendar.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        long logStart = ToolsScreens.suLog().length();

        final ActDeleteSystemApk screen = Robolectric.buildActivity(ActDeleteSystemApk.class).setup().get();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter != null;
            }
        }, 10000);
        // liu lan qi, ri li, xiang ji
        int browser = -1;
        int calendar = -1;
        int camera = -1;
        for (int i = 0; i < screen.adapter.getCount(); i++) {
            String name = screen.adapter.getApp(i).name;
            browser = name.equals("浏览器") ? i : browser;
            calendar = name.equals("日历") ? i : calendar;
            camera = name.equals("相机") ? i : camera;
        }
        assertTrue(browser >= 0 && browser < calendar && calendar < camera);

        screen.findViewById(R.id.btn_backup).performClick();
        assertEquals(screen.getString(R.string.text_no_app_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ResultDialog));

        ListView list = (ListView) screen.findViewById(R.id.pinyin_apk_list);
        list.performItemClick(null, browser, browser);
        screen.findViewById(R.id.btn_backup).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ResultDialog);
        confirm.findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog noSdCard = ShadowDialog.getLatestDialog();
        assertTrue(noSdCard instanceof ConfirmDialog);
        noSdCard.findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final ActBackUpAndDelete delete = ToolsScreens.follow(screen, ActBackUpAndDelete.class);
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return delete.findViewById(R.id.btn_start).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        String log = ToolsScreens.suLogSince(logStart);
        assertTrue(log, log.contains("busybox cp /system/app/Browser.apk /sdcard/ishuaji/backup/systemapp/Browser.apk"));
        assertTrue(log, log.contains("pm uninstall com.android.browser"));
        assertTrue(log, log.contains("busybox rm /system/app/Browser.apk"));
        assertTrue(log, !log.contains("com.android.camera"));

        delete.findViewById(R.id.btn_start).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RootDialog);
    }
}
