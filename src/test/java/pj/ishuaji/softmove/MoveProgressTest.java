package pj.ishuaji.softmove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

/** The apps handed over are moved through root, with the pm lines in the su log and the count shown. */
@RunWith(RobolectricTestRunner.class)
public class MoveProgressTest {

	private SoftApplication app;

	@Before
	public void phoneWithSdCard() {
		app = (SoftApplication) RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 90000, 90000);
		assertTrue(RootShell.getInstance(app).isRooted());
	}

	private void install(String pkg, String label, boolean onSdCard) throws Exception {
		File apk = new File(app.getCacheDir(), pkg + ".apk");
		Files.write(apk.toPath(), new byte[4096]);
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.flags = onSdCard ? ApplicationInfo.FLAG_EXTERNAL_STORAGE : 0;
		info.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** The tab's list as ActSoftMove builds it: phone apps for the SD move, SD apps for the phone move. */
	private List handOver(boolean systemApps) {
		List pending = new ArrayList();
		List installed = AppInstaller.getInstance(app).listInstalledApps();
		for (int i = 0; i < installed.size(); i++) {
			AppEntry entry = (AppEntry) installed.get(i);
			if (entry.systemApp == systemApps && !entry.packageName.equals("pj.ishuaji")) {
				pending.add(entry);
			}
		}
		app.setPendingList(pending);
		return pending;
	}

	private static void waitFor(Activity activity, int id) throws InterruptedException {
		for (int i = 0; i < 200 && activity.findViewById(id).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String suLog() throws Exception {
		return new String(Files.readAllBytes(new File(System.getenv("SU_LOG")).toPath()), "UTF-8");
	}

	@Test
	public void movesSdAppsIntoThePhoneAndCountsThem() throws Exception {
		install("com.example.reader", "阅读", true);
		install("com.example.notes", "便签", true);
		install("com.example.phone", "电话本", false);
		assertEquals(2, handOver(false).size());

		ActMove2system move = Robolectric.buildActivity(ActMove2system.class).setup().get();
		waitFor(move, R.id.filePl);

		assertEquals("已移动2个应用", ((TextView) move.findViewById(R.id.fileCount)).getText().toString());
		String log = suLog();
		assertTrue(log, log.contains("pm uninstall -k 'com.example.reader'"));
		assertTrue(log, log.contains("pm install 'com.example.notes.apk.tmp'"));
		assertTrue(!log.contains("com.example.phone"));
		// back is blocked while the screen shows
		assertTrue(move.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void softMoveOpensWithThePhoneAppsSelectedAndMovesThem() throws Exception {
		install("com.example.game", "游戏", false);
		ActSoftMove screen = Robolectric.buildActivity(ActSoftMove.class).setup().get();
		assertEquals("手机应用1个，已选1个", ((TextView) screen.findViewById(R.id.status_system)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.root_app_list_system);
		TextView badge = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.has_badge_app);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("可移至SD卡", badge.getText().toString());

		screen.findViewById(R.id.system_container).findViewById(R.id.btn_right).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActMove2sdcard.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void moveToSdCardThatDoesNotTakeGoesBack() throws Exception {
		// a phone whose card holds no apps: no /mnt/asec (the start makes one)
		File[] entries = new File("/mnt/asec").listFiles();
		for (File entry : entries != null ? entries : new File[0]) {
			File[] files = entry.listFiles();
			for (File f : files != null ? files : new File[0]) {
				f.delete();
			}
			entry.delete();
		}
		new File("/mnt/asec").delete();
		install("com.example.game", "游戏", false);
		assertEquals(1, handOver(true).size());

		ActMove2sdcard move = Robolectric.buildActivity(ActMove2sdcard.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 200 && (next = shadowOf(move).getNextStartedActivity()) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// with no /mnt/asec the app is put back into the phone and the move reported unsupported
		String log = suLog();
		assertTrue(log, log.contains("pm install -s ./'com.example.game.apk.tmp'"));
		assertTrue(log, log.contains("pm install /data/app/'com.example.game.apk.tmp'"));
		assertEquals(app.getString(R.string.soft_move_unsupport_sdcard) + "...", ShadowToast.getTextOfLatestToast());
		assertEquals(ActSoftMove.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aFullCardIsReportedAsFull() throws Exception {
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);
		install("com.example.game", "游戏", false);
		handOver(true);

		ActMove2sdcard move = Robolectric.buildActivity(ActMove2sdcard.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 200 && (next = shadowOf(move).getNextStartedActivity()) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(app.getString(R.string.no_enough_storage), ShadowToast.getTextOfLatestToast());
		assertEquals(ActSoftMove.class.getName(), next.getComponent().getClassName());
	}
}
