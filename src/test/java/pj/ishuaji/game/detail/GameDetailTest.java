package pj.ishuaji.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cn.seltavex.framework.view.OneShotGallery;
import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.StoreScreens;
import stubs.server.StubServer;

/**
 * Job 4: without a network the game detail offers to reload; then it shows the game with its flags
 * and screenshots, downloads it with its one button and installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static ActGameDetail open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActGameDetail.class);
        intent.putExtra("gameid", id);
        return Robolectric.buildActivity(ActGameDetail.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void reloadsShowsDownloadsAndInstalls() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SharedPrefsSettings.getInstance(RuntimeEnvironment.getApplication()).setFastInstallMode(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActGameDetail offline = open(503);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_message).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.pb_barload).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        offline.findViewById(R.id.iv_reload).performClick();
        assertTrue(offline.isFinishing());

        final ActGameDetail detail = StoreScreens.follow(offline, ActGameDetail.class);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.pb_barnetwork).getVisibility() == View.VISIBLE;
            }
        }, 10000);
        assertEquals("503", StubServer.lastRequest("/data/app/detail").param("id"));
        assertEquals("象棋棋牌1", text(detail.findViewById(R.id.detail_name)));
        assertEquals("标签:棋牌", text(detail.findViewById(R.id.detail_category)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.flag_safe).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.flag_version).getVisibility());
        OneShotGallery gallery = (OneShotGallery) detail.findViewById(R.id.detail_gallery);
        gallery.performItemClick(null, 4, 4);
        Intent screenshots = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActFullScreen.class.getName(), screenshots.getComponent().getClassName());
        assertEquals(1, screenshots.getIntExtra("position", -1));
        ActFullScreen full = Robolectric.buildActivity(ActFullScreen.class, screenshots).setup().get();
        assertEquals(3, ((LinearLayout) full.findViewById(R.id.indicatorLayout)).getChildCount());

        final TextView button = (TextView) detail.findViewById(R.id.download_btn_txt);
        assertEquals("下载", button.getText().toString());
        detail.findViewById(R.id.downloadBtn).performClick();
        StoreScreens.awaitComplete(503, TaskType.Game);
        StoreScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return "安装".equals(button.getText().toString());
            }
        }, 10000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.downloadBtn).performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertTrue(installer.getDataString(), installer.getDataString().endsWith("/com.example.game3.apk"));
    }
}
