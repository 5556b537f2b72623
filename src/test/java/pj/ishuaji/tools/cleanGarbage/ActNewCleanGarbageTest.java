package pj.ishuaji.tools.cleanGarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import framework.clean.CacheScanner;
import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.game.StoreScreens;
import pj.ishuaji.tools.cleanGarbage.rank.ActGarbageRank;
import stubs.server.StubServer;

/**
 * Junk files on the SD card are found by the scan, gone after the clean, and the clean is reported:
 * the rank lists the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ActNewCleanGarbageTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** Mounts the phone's SD card and puts a junk file of the given size on it. */
	static File junk(String path, int size) throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File f = new File(Environment.getExternalStorageDirectory(), path);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[size]);
		out.close();
		return f;
	}

	static void settle(long ms) {
		for (long i = 0; i < ms / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	static String text(ActNewCleanGarbage a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void scansThenCleansJunk() throws Exception {
		ShadowBuild.setModel("MI 2");
		File apk = junk("demo/.cache/old.apk", 2048);
		File song = junk("music/.tmp/song.mp3", 4096);
		File clip = junk("demo/.cache/clip.mp4", 1024);
		File log = junk("app.log", 512);
		File keep = junk("Documents/note.txt", 100);
		ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
		ActNewCleanGarbage.resetScanSizes();
		long before = SharedPrefsSettings.getInstance(RuntimeEnvironment.getApplication()).getGarbageAllSizeLong();

		ActNewCleanGarbage a = Robolectric.buildActivity(ActNewCleanGarbage.class).setup().get();
		((CheckBox) a.findViewById(R.id.select_all_box)).setChecked(true);
		a.findViewById(R.id.action_button).performClick();
		Intent scan = shadowOf(a).getNextStartedService();
		assertEquals("pj.ishuaji.action.SCAN_GC", scan.getAction());
		Robolectric.buildService(ScanGarbageService.class, scan).create().startCommand(0, 1);
		for (int i = 0; i < 1000 && ScanGarbageService.getScanPhase() != ScanPhase.SCAN_FINISH; i++) {
			settle(100);
		}
		settle(300);
		assertEquals("安装包（已选1/共1个）", text(a, R.id.apk_count_textView));
		assertEquals("音乐文件（已选1/共1个）", text(a, R.id.music_count_textView));
		assertEquals("视频文件（已选1/共1个）", text(a, R.id.video_count_textView));

		a.findViewById(R.id.action_button).performClick();
		for (int i = 0; i < 1000 && ScanGarbageService.getScanPhase() != ScanPhase.CLEAN_FINISH; i++) {
			settle(100);
		}
		assertFalse(apk.exists());
		assertFalse(song.exists());
		assertFalse(clip.exists());
		assertFalse(log.exists());
		assertTrue(keep.exists());
		assertTrue(SharedPrefsSettings.getInstance(a).getGarbageAllSizeLong() >= before + 2048 + 4096 + 1024 + 512);
		assertNotNull(StubServer.awaitRequest("/system/clear", 5000));
		assertFalse(CacheScanner.getInstance(a).isCleaning());

		// the rank lists the phone by its model
		a.findViewById(R.id.rank_button).performClick();
		ActGarbageRank rank = StoreScreens.follow(a, ActGarbageRank.class);
		ListView top = (ListView) rank.findViewById(R.id.frag_garbage_rank_by_count_item1_listview);
		for (int i = 0; i < 100 && (top.getAdapter() == null || top.getAdapter().getCount() == 0); i++) {
			settle(100);
		}
		View row = top.getAdapter().getView(0, null, top);
		assertEquals("小米 2", ((TextView) row.findViewById(R.id.rank_item_model)).getText().toString());
	}

	@Test
	public void anEmptyCategoryOpensItsDialog() {
		ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
		ActNewCleanGarbage a = Robolectric.buildActivity(ActNewCleanGarbage.class).setup().get();
		a.findViewById(R.id.system_junk).performClick();
		for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof CleanConfirmDialog); i++) {
			settle(100);
		}
		assertTrue(ShadowDialog.getLatestDialog() instanceof CleanConfirmDialog);
	}
}
