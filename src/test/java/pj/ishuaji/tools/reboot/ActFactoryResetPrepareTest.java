package pj.ishuaji.tools.reboot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import pj.ishuaji.tools.sysinfo.ActSysInfo;
import stubs.server.StubServer;

/**
 * Job 4: from the system info screen to the factory reset screen; on a rooted phone with its storage
 * card the reset starts (the expert way while no config of the phone was fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class ActFactoryResetPrepareTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void resetStartsOnARootedPhone() {
        ToolsScreens.describePhone();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActSysInfo info = Robolectric.buildActivity(ActSysInfo.class).setup().get();
        info.findViewById(R.id.miFactoryReset).performClick();
        ActFactoryResetPrepare prepare = ToolsScreens.follow(info, ActFactoryResetPrepare.class);

        prepare.findViewById(R.id.btn_flash).performClick();
        Intent reset = shadowOf(prepare).getNextStartedActivity();
        assertEquals(ActFactoryReset.class.getName(), reset.getComponent().getClassName());
        assertEquals(true, reset.getBooleanExtra("_isExpertMode", false));

        prepare.findViewById(R.id.cancel_button).performClick();
        assertEquals(true, prepare.isFinishing());
    }
}
