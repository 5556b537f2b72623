package pj.ishuaji.pushMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Job 5: the alarm pulls new messages and posts one notification each, and only once. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static void pull(Context app) throws Exception {
        StubServer.clearRequests();
        new AlarmPushMessageReceiver().onReceive(app, new Intent("pj.ishuaji.pushMessage"));
        assertNotNull(StubServer.awaitRequest("/pullmessage", 10000));
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newMessagesBecomeNotificationsOnce() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        pull(app);
        assertEquals(3, shadowOf(nm).size());
        Notification clean = shadowOf(nm).getNotification(2);
        Intent opens = shadowOf(clean.contentIntent).getSavedIntent();
        assertEquals("pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage", opens.getComponent().getClassName());
        // example.game is not installed: its message opens the link
        Intent link = shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntent();
        assertEquals("http://app.example/game", link.getDataString());
        assertEquals(3, AlarmPushMessageReceiver.getLastPushId(app));

        nm.cancelAll();
        pull(app);
        assertEquals("3", StubServer.requests().get(StubServer.requests().size() - 1).param("id"));
        assertEquals(0, shadowOf(nm).size());
    }
}
