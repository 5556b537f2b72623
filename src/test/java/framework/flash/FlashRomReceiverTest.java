package framework.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.splash.ActSplash;
import pj.ishuaji.tools.backupandrestore.ActRestoreApkOption;
import pj.ishuaji.tools.backupandrestore.ActRestorePrivateOption;
import stubs.server.Request;
import stubs.server.StubServer;

/**
 * After the reboot: the boot broadcast reaches the receiver by its manifest entry, which reads the
 * marker the recovery script left in /data/local (created here on the build machine, as root CI
 * runs), shows the result and the restore offers, and sends one report to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashRomReceiverTest {

	private static final File MARKER = new File("/data/local/.flashType");
	private final boolean hadData = new File("/data").exists();

	@After
	public void removeMarker() {
		MARKER.delete();
		if (!hadData) {
			new File("/data/local").delete();
			new File("/data").delete();
		}
	}

	private static void mark(FlashType type) throws Exception {
		MARKER.getParentFile().mkdirs();
		Files.write(MARKER.toPath(), (type.ordinal() + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private static void boot(Context context) {
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent tapped(Notification n) {
		ShadowPendingIntent pending = shadowOf(n.contentIntent);
		return pending.getSavedIntent();
	}

	@Test
	public void bootAfterFlashNotifiesAndReportsOnce() throws Exception {
		StubServer.start();
		Application context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PackageInfo weibo = new PackageInfo();
		weibo.packageName = "com.sina.weibo";
		weibo.applicationInfo = new ApplicationInfo();
		weibo.applicationInfo.packageName = weibo.packageName;
		shadowOf(context.getPackageManager()).installPackage(weibo);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notes = shadowOf(manager);
		// what the flash task left: the marker of a local flash, and the wish to restore afterwards
		mark(FlashType.FLASH_LOCAL);
		FlashUtils.createNeedRestoreFlag();

		boot(context);
		assertFalse(MARKER.exists());
		Notification result = notes.getNotification(0x162e);
		assertEquals("恭喜，刷机成功", shadowOf(result).getContentText().toString());
		Intent chooser = tapped(result);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("我刚给我的"));
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(ActRestorePrivateOption.class.getName(), tapped(notes.getNotification(0x1a7f)).getComponent().getClassName());
		assertEquals(ActRestoreApkOption.class.getName(), tapped(notes.getNotification(0x1a80)).getComponent().getClassName());
		assertFalse(new File("/sdcard/ishuaji/.public/.need2restore").exists());

		// the report of the local flash, answered {code:1}: the receiver forgets it
		Request report = StubServer.awaitRequest("/gphone_flash_succ.json", 10000);
		assertEquals("2", report.param("flag"));
		assertEquals("1", report.param("type"));
		long end = System.currentTimeMillis() + 10000;
		while ((FlashRomReceiver.flashStarted || FlashRomReceiver.flashThreadStarted) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertFalse(FlashRomReceiver.flashStarted);

		// a later boot with the marker still there only asks the phone to remove it (once the app holds root)
		mark(FlashType.FLASH_LOCAL);
		manager.cancelAll();
		framework.shell.RootShell.getInstance(context);
		boot(context);
		assertNull(notes.getNotification(0x162e));
		File su = new File(System.getenv("SU_LOG"));
		String log = "";
		for (int i = 0; i < 100 && !log.contains("toolbox rm /data/local/.flashType\n"); i++) {
			Thread.sleep(50);
			log = su.exists() ? new String(Files.readAllBytes(su.toPath()), StandardCharsets.UTF_8) : "";
		}
		assertTrue(log, log.contains("busybox rm /data/local/.flashType\ntoolbox rm /data/local/.flashType\n"));
		assertEquals(1, StubServer.requests("/gphone_flash_succ.json").size());

		// after a flash test the notification leads to the splash, which then opens the flash screen
		MARKER.delete();
		mark(FlashType.FLASH_TEST);
		SharedPrefsSettings.getInstance(context).setShowFlashNotifyBefore(false);
		boot(context);
		Intent splash = tapped(notes.getNotification(0x1a81));
		assertEquals(ActSplash.class.getName(), splash.getComponent().getClassName());
		assertTrue(splash.getBooleanExtra("pj.ishauji.key.TRANSFER_TO_FLASH_ROM", false));
	}
}
