package cn.seltavex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * Storage answers follow the external storage state; network answers follow the active network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkConfigTest {

    @Test
    public void storageAndNetworkFollowTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        FrameworkConfig config = FrameworkConfig.getInstance(context);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(FrameworkConfig.hasSdCard());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(),
                FrameworkConfig.getStorageDirs().get(0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(FrameworkConfig.isSdCardAvailable());
        assertTrue(FrameworkConfig.getStoragePaths().isEmpty());
        assertEquals(0, FrameworkConfig.getExternalFree());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(config.isNetworkAvailable());
        assertTrue(FrameworkConfig.isWifi());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(FrameworkConfig.isNetworkAvailable());
        assertFalse(config.isDownloadAllowed());
        assertFalse(FrameworkConfig.isLoggedIn());
    }
}
