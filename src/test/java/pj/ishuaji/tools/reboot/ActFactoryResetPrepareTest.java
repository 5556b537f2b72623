package pj.ishuaji.tools.reboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import pj.ishuaji.tools.sysinfo.ActSysInfo;
import stubs.server.StubServer;

/**
 * Job 4: from the system info screen to the factory reset screen; on a rooted phone the reset asks
 * for registration first (the app gives no registration), so the reset does not start.
 */
@RunWith(RobolectricTestRunner.class)
public class ActFactoryResetPrepareTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void resetWaitsForRegistration() {
        ToolsScreens.describePhone();
        ActSysInfo info = Robolectric.buildActivity(ActSysInfo.class).setup().get();
        info.findViewById(R.id.miFactoryReset).performClick();
        ActFactoryResetPrepare prepare = ToolsScreens.follow(info, ActFactoryResetPrepare.class);

        prepare.findViewById(R.id.btn_flash).performClick();
        assertEquals(prepare.getString(R.string.prompt_go_register), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(prepare).getNextStartedActivity());

        prepare.findViewById(R.id.cancel_button).performClick();
        assertEquals(true, prepare.isFinishing());
    }
}
