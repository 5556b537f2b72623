package pj.ishuaji.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.util.DeviceInfo;
import pj.ishuaji.view.LaunchActivity;
import stubs.server.StubServer;

/** The splash asks the server which phone this is, and the app names the phone by the answer. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFromServerTest {

    /** The settings are a process-wide singleton: each test starts from its own application's. */
    @Before
    public void freshSettings() throws Exception {
        java.lang.reflect.Field instance = SharedPrefsSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SoftApplication.setAppConfig(null);
    }

    @Test
    public void splashFetchesFlashSupportAndTheAppUsesIt() throws Exception {
        StubServer.start();
        StubServer.clearRequests();
        ShadowBuild.setModel("MI 2");
        SharedPrefsSettings.getInstance(RuntimeEnvironment.getApplication()).markNotFirstLaunch();

        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        Intent toSplash = shadowOf(launch).getNextStartedActivity();
        Robolectric.buildActivity(ActSplash.class, toSplash).setup();

        stubs.server.Request asked = StubServer.awaitRequest("/data/flash_support.json", 10000);
        assertNotNull(asked);
        assertEquals("MI 2", java.net.URLDecoder.decode(asked.param("localdev"), "UTF-8"));
        long end = System.currentTimeMillis() + 10000;
        while (SoftApplication.getAppConfig() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(SoftApplication.getAppConfig());
        assertEquals("小米 2", DeviceInfo.getDeviceModel());
    }
}
