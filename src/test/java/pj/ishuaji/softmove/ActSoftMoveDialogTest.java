package pj.ishuaji.softmove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

/** The install notification's dialog moves the one app named by "pkgname", here from the SD card into the phone. */
@RunWith(RobolectricTestRunner.class)
public class ActSoftMoveDialogTest {

	private SoftApplication app;

	@Before
	public void installOnSdCard() throws Exception {
		app = (SoftApplication) RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 90000, 90000);
		assertTrue(RootShell.getInstance(app).isRooted());
		File apk = new File(app.getCacheDir(), "reader.apk");
		Files.write(apk.toPath(), new byte[8192]);
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.reader";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.nonLocalizedLabel = "阅读";
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.flags = ApplicationInfo.FLAG_EXTERNAL_STORAGE;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private ActSoftMoveDialog open() {
		Intent intent = new Intent(app, ActSoftMoveDialog.class).putExtra("pkgname", "com.example.reader");
		ActSoftMoveDialog dialog = Robolectric.buildActivity(ActSoftMoveDialog.class, intent).setup().get();
		assertEquals("阅读", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
		assertEquals("com.example.reader", ((TextView) dialog.findViewById(R.id.pkgname)).getText().toString());
		return dialog;
	}

	@Test
	public void movesTheNamedApp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActSoftMoveDialog dialog = open();
		dialog.findViewById(R.id.btn_move).performClick();
		for (int i = 0; i < 200 && dialog.findViewById(R.id.moving).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("移动完成，共节省8.00KB空间", dialog.statusText.getText().toString());
		String log = new String(Files.readAllBytes(new File(System.getenv("SU_LOG")).toPath()), "UTF-8");
		assertTrue(log, log.contains("pm uninstall -k 'com.example.reader'"));
		assertTrue(log, log.contains("pm install 'com.example.reader.apk.tmp'"));
	}

	@Test
	public void aFullPhoneMemoryKeepsTheAppOnTheCard() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 0, 0);
		ActSoftMoveDialog dialog = open();
		File suLog = new File(System.getenv("SU_LOG"));
		int logStart = (int) suLog.length();
		dialog.findViewById(R.id.btn_move).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("外存储空间不足", ShadowToast.getTextOfLatestToast());
		byte[] all = suLog.exists() ? Files.readAllBytes(suLog.toPath()) : new byte[0];
		String log = new String(all, logStart, all.length - logStart, "UTF-8");
		assertFalse(log, log.contains("pm uninstall -k 'com.example.reader'"));
	}

	@Test
	public void withoutSdCardItOnlySaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ActSoftMoveDialog dialog = open();
		dialog.findViewById(R.id.btn_move).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("没有检测到外存储卡", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
	}
}
