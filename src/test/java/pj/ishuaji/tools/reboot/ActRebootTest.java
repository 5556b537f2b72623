package pj.ishuaji.tools.reboot;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import framework.view.root.RootDialog;
import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import pj.ishuaji.tools.sysinfo.ActSysInfo;
import stubs.server.StubServer;

/**
 * Job 3: from the system info screen to the reboot screen; a cancelled reboot asks nothing of the
 * phone, a confirmed one makes the root shell reboot it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActRebootTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void confirmedRebootReachesTheRootShell() throws Exception {
        ToolsScreens.describePhone();
        ActSysInfo info = Robolectric.buildActivity(ActSysInfo.class).setup().get();
        info.findViewById(R.id.miReboot).performClick();
        ActReboot reboot = ToolsScreens.follow(info, ActReboot.class);
        final long logStart = ToolsScreens.suLog().length();

        reboot.findViewById(R.id.btn_reboot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RootDialog);
        dialog.findViewById(R.id.action_root_cancel).performClick();
        assertTrue(!dialog.isShowing());

        reboot.findViewById(R.id.btn_reboot).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.action_confirm).performClick();
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ToolsScreens.suLogSince(logStart).contains("toolbox reboot");
            }
        }, 30000);
        String log = ToolsScreens.suLogSince(logStart);
        assertTrue(log, !log.contains("reboot recovery"));
    }
}
