package pj.ishuaji.tools.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.temp.TempService;
import pj.ishuaji.temp.TempSettings;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.StubServer;

/**
 * Job 5: the settings switches store their values (the temperature monitor also stops or starts its
 * service), the download network choice is stored, the cached packages are counted and
 * cleared, and the update check says when there is nothing new and offers a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class ActSettingTest {

    private final File cache = new File("/sdcard/ishuaji/tmp/old.apk");

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void reset() {
        StubServer.resetSettings();
        cache.delete();
    }

    private static boolean sent(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent i : sent) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void switchesAreStored() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings prefs = SharedPrefsSettings.getInstance(app);
        boolean push = prefs.isReceivePushMessage();
        boolean animation = prefs.isOpenAnimation();
        boolean fast = prefs.isFastInstallMode();
        ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();

        setting.findViewById(R.id.setting_no_flash_flag).performClick();
        setting.findViewById(R.id.float_toggle).performClick();
        setting.findViewById(R.id.setting_toggle_flag).performClick();
        assertEquals(!push, prefs.isReceivePushMessage());
        assertEquals(!animation, prefs.isOpenAnimation());
        assertEquals(!fast, prefs.isFastInstallMode());

        TempSettings temp = new TempSettings(app);
        assertTrue(temp.isTempOnOff());
        setting.findViewById(R.id.setting_temp_toggle).performClick();
        assertTrue(!temp.isTempOnOff());
        assertTrue(sent("jaldera.temp.stop"));
        assertTrue(!sent("jaldera.temp.start"));
        shadowOf(app).clearStartedServices();
        setting.findViewById(R.id.setting_temp_toggle).performClick();
        assertTrue(temp.isTempOnOff());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TempService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        setting.findViewById(R.id.no_wifi_only_toggle_row).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        assertTrue(prefs.isNoWifiOnlyAddTask());
    }

    @Test
    public void cachedPackagesAreCountedAndCleared() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cache.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(cache);
        out.write(new byte[2048]);
        out.close();
        final ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();

        setting.findViewById(R.id.setting_clean_row).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return setting.sizeDialog != null;
            }
        }, 10000);
        assertTrue(setting.sizeDialog.isShowing());
        setting.sizeDialog.findViewById(R.id.settings_dialog_ok_button).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return setting.clearDialog != null;
            }
        }, 10000);
        setting.clearDialog.findViewById(R.id.settings_dialog_ok_button).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return setting.getString(R.string.settings_dialog_message_empty).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
        assertTrue(!cache.exists());
    }

    @Test
    public void updateCheckSaysLatestThenOffersNewer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();

        setting.findViewById(R.id.setting_update_row).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return setting.getString(R.string.setting_exist_version).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);

        // a newer version: the app takes its download address (the confirm dialog shows it)
        StubServer.set("update.verCode", "99");
        setting.findViewById(R.id.setting_update_row).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (setting.downloadUrl == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("http://download.example/apps/ishuaji.apk", setting.downloadUrl);
        assertEquals(99, setting.latestVersionCode);
    }
}
