package pj.ishuaji.tools.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.tools.ToolsScreens;
import stubs.server.Request;
import stubs.server.StubServer;

/**
 * Job 6: feedback from the settings screen; empty text is refused on the phone, filled text and
 * contact reach the server, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActAdviceTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();
        setting.findViewById(R.id.setting_advice_row).performClick();
        final ActAdvice advice = ToolsScreens.follow(setting, ActAdvice.class);
        StubServer.clearRequests();

        advice.findViewById(R.id.submit).performClick();
        assertEquals(advice.getString(R.string.advice_account_empty), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastRequest("/feedback.json"));

        ((EditText) advice.findViewById(R.id.account)).setText("刷机后耗电快");
        ((EditText) advice.findViewById(R.id.password)).setText("user@example.com");
        advice.findViewById(R.id.submit).performClick();
        Request sent = StubServer.awaitRequest("/feedback.json", 10000);
        assertEquals("刷机后耗电快", sent.param("content"));
        assertEquals("user@example.com", sent.param("contact"));
        ToolsScreens.await(new Callable<Boolean>() {
            public Boolean call() {
                return advice.isFinishing();
            }
        }, 10000);
        assertEquals(advice.getString(R.string.advice_submit_done), ShadowToast.getTextOfLatestToast());
        assertTrue(((EditText) advice.findViewById(R.id.account)).getText().length() == 0);
    }

    @Test
    public void feedbackTheServerDoesNotTakeStays() throws Exception {
        StubServer.set("feedback.down", "1");
        try {
            final ActAdvice advice = Robolectric.buildActivity(ActAdvice.class).setup().get();
            ((EditText) advice.findViewById(R.id.account)).setText("刷机后耗电快");
            ((EditText) advice.findViewById(R.id.password)).setText("user@example.com");
            advice.findViewById(R.id.submit).performClick();
            ToolsScreens.await(new Callable<Boolean>() {
                public Boolean call() {
                    return advice.findViewById(R.id.submit).isClickable();
                }
            }, 10000);
            assertEquals(advice.getString(R.string.advice_network_error), ShadowToast.getTextOfLatestToast());
            assertFalse(advice.isFinishing());
            assertEquals("刷机后耗电快", ((EditText) advice.findViewById(R.id.account)).getText().toString());
        } finally {
            StubServer.set("feedback.down", null);
        }
    }
}
