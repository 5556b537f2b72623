package pj.ishuaji.soft.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import pj.ishuaji.game.download.ActDownloadGame;
import stubs.server.StubServer;

/**
 * Job 5: the soft detail shows the soft, downloads it with its one button and installs it; the
 * rocket opens the download centre.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftDetailTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void showsDownloadsInstallsAndOpensTheCentre() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SharedPrefsSettings.getInstance(RuntimeEnvironment.getApplication()).setFastInstallMode(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSoftDetail.class);
        intent.putExtra("softid", 705L);
        final ActSoftDetail detail = Robolectric.buildActivity(ActSoftDetail.class, intent).setup().get();
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertEquals("705", StubServer.lastRequest("/data/softdetail.json").param("id"));
        assertEquals("安全助手1", ((TextView) detail.findViewById(R.id.detail_name)).getText().toString());

        final TextView button = (TextView) detail.findViewById(R.id.download_btn_txt);
        detail.findViewById(R.id.detail_bottom_download).performClick();
        StoreScreens.awaitComplete(705, TaskType.Soft);
        assertEquals("705", StubServer.lastRequest("/data/softdownload.json").param("resid"));
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return "安装".equals(button.getText().toString());
            }
        }, 10000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.detail_bottom_download).performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertTrue(installer.getDataString(), installer.getDataString().endsWith("/com.example.soft5.apk"));

        detail.findViewById(R.id.icon_rocket).performClick();
        StoreScreens.follow(detail, ActDownloadGame.class);
    }
}
