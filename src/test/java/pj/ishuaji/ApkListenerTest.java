package pj.ishuaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import framework.shell.RootShell;
import pj.ishuaji.softmove.ActSoftMoveDialog;

/** Job 8: a newly installed app that can live on the SD card is offered the move. */
@RunWith(RobolectricTestRunner.class)
public class ApkListenerTest {

    @Test
    public void movableNewAppIsOfferedTheMove() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Settings.Global.putInt(app.getContentResolver(), "default_install_location", 2);
        RootShell.getInstance(app);
        assertTrue(RootShell.isRooted());

        File apk = new File(app.getCacheDir(), "example.game.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[3 * 1024 * 1024]);
        out.close();
        PackageInfo game = new PackageInfo();
        game.packageName = "example.game";
        game.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "example.game";
        game.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(game);

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:example.game"));
        new ApkListener().onReceive(app, added);
        Intent offer = null;
        long end = System.currentTimeMillis() + 10000;
        while (offer == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ActSoftMoveDialog.class.getName(), offer.getComponent().getClassName());
        assertEquals("example.game", offer.getStringExtra("pkgname"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }
}
