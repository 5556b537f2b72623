package pj.ishuaji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import framework.install.PendingInstall;

/** Job 8: the app's install events become one notification per APK, updated as it goes. */
@RunWith(RobolectricTestRunner.class)
public class InstallEventTest {

    private static void send(Context app, String action, PendingInstall apk) {
        Intent intent = new Intent(action);
        intent.putExtra("data", apk);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installingThenDoneOrFailed() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingInstall game = new PendingInstall(41, "example.game", "/sdcard/pj/41.apk", "示例游戏");
        PendingInstall soft = new PendingInstall(42, "example.soft", "/sdcard/pj/42.apk", "示例软件");

        send(app, "pj.ishuaji.install.apk_installing", game);
        assertEquals(app.getString(R.string.msg_notify_auto_install_processing),
                shadowOf(shadowOf(nm).getNotification(41)).getContentTitle().toString());
        send(app, "pj.ishuaji.install.apk_change", game);
        assertEquals(app.getString(R.string.msg_notify_auto_install_complete, "示例游戏"),
                shadowOf(shadowOf(nm).getNotification(41)).getContentTitle().toString());

        send(app, "pj.ishuaji.install.apk_installFail", soft);
        assertEquals(app.getString(R.string.msg_notify_auto_install_fail),
                shadowOf(shadowOf(nm).getNotification(42)).getContentTitle().toString());
        assertEquals("/sdcard/pj/42.apk", shadowOf(shadowOf(nm).getNotification(42).contentIntent).getSavedIntent().getData().getPath());
    }
}
