package pj.ishuaji.tools.superuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.StubServer;

/**
 * Job 8: the superuser prepare screen (shown on phones below API 17) refuses without an SD card;
 * with one it fetches the superuser package the server names and opens the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class ActSuperUserPrepareTest {

    private final File apk = new File(ActSuperUserPrepare.APK_PATH);

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void removeApk() {
        apk.delete();
    }

    @Test
    public void downloadsSuperuserAndOpensTheInstaller() throws Exception {
        apk.delete();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        final ActSuperUserPrepare screen = Robolectric.buildActivity(ActSuperUserPrepare.class).setup().get();
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.act_superuserPrepare_error_noStorage), ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.btn_confirm).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        }, 10000);
        assertTrue(apk.length() > 0);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("file://" + ActSuperUserPrepare.APK_PATH, installer.getDataString());
    }

    @Test
    public void aFailedFetchLetsTheUserTryAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            final ActSuperUserPrepare screen = Robolectric.buildActivity(ActSuperUserPrepare.class).setup().get();
            final View button = screen.findViewById(R.id.btn_confirm);
            button.performClick();
            ToolsScreens.await(new Callable<Boolean>() {
                public Boolean call() {
                    return screen.getString(R.string.act_superuser_status_neterror).equals(ShadowToast.getTextOfLatestToast());
                }
            }, 10000);
            ToolsScreens.await(new Callable<Boolean>() {
                public Boolean call() {
                    return button.isEnabled();
                }
            }, 2000);
            assertFalse(screen.isFinishing());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }
}
