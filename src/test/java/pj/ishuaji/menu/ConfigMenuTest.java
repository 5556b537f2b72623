package pj.ishuaji.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Job 1: the menu comes from the shipped asset until the server's config is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class ConfigMenuTest {

    private static List<String> titles(List menus) {
        List<String> titles = new ArrayList<String>();
        for (Object m : menus) {
            titles.add(((MenuBean) m).title);
        }
        return titles;
    }

    @Test
    public void assetMenuFirstThenTheDownloadedConfig() throws Exception {
        StubServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        MenuSource source = ConfigProvider.getInstance(app);

        List<String> first = titles(source.getMenus());
        assertEquals("清理垃圾", first.get(0));
        assertTrue(first.contains("游戏中心"));

        File config = new File(ConfigFile.getConfigPath(app));
        long end = System.currentTimeMillis() + 20000;
        while (!ConfigSync.isConfigValid(app) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(config.exists());
        List<String> later = titles(source.getMenus());
        assertTrue(later.contains("示例壁纸"));
        assertNotNull(StubServer.awaitRequest("/menu/config.xml", 1000));
    }

    @Test
    public void installedPackageOpensInsteadOfOfferingTheDownload() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MenuBean absent = MenuFactory.createDialogMenuWithExtra("示例", "", "http://files.example/apps/wallpaper.apk",
                "example.wallpaper", "示例壁纸", "提示", "下载示例壁纸应用？", "example.wallpaper.Main");
        // no storage card: nothing to download to
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        absent.open(activity);
        assertEquals("木有存储卡，怎么下载噢!", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        absent.open(activity);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadCheckDialog);

        // the app itself is installed: its class is started, no download offered
        MenuBean installed = MenuFactory.createDialogMenuWithExtra("本机", "", "http://files.example/apps/x.apk",
                app().getPackageName(), "刷机工具", "提示", "下载？", "pj.ishuaji.tools.ActTools");
        installed.open(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("pj.ishuaji.tools.ActTools", started.getComponent().getClassName());
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
