package pj.ishuaji.tools.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.StubServer;

/**
 * Job 7: the system info screen shows memory and storage as free/total, the brand and the screen
 * size, and the benchmark row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActSysInfoTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static String text(ActSysInfo info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhone() {
        ToolsScreens.describePhone();
        ActSysInfo info = Robolectric.buildActivity(ActSysInfo.class).setup().get();
        assertTrue(text(info, R.id.Valarmbell3), text(info, R.id.Valarmbell3).matches("[0-9.,]+[MG]B/[0-9.,]+[MG]B"));
        assertTrue(text(info, R.id.Valarmbell), text(info, R.id.Valarmbell).contains("/"));
        assertEquals(Build.BRAND, text(info, R.id.Evernorth));
        assertTrue(text(info, R.id.Res), text(info, R.id.Res).matches("[0-9]+x[0-9]+"));

        assertEquals("手机检测", ((TextView) info.findViewById(R.id.miDetector).findViewById(R.id.title)).getText().toString());
    }
}
