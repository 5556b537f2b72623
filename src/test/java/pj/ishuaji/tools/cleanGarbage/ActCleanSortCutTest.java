package pj.ishuaji.tools.cleanGarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pj.ishuaji.R;

/** The home-screen shortcut opens the quick clean: scan, the result list, the clean and its report. */
@RunWith(RobolectricTestRunner.class)
public class ActCleanSortCutTest {

	@Test
	public void shortcutScansAndCleans() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShortcutHelper.addShortcut(app);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		Intent open = (Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(ActCleanSortCut.class.getName(), open.getComponent().getClassName());

		File junk = ActNewCleanGarbageTest.junk("quick/.cache/left.tmp", 700);
		ActCleanSortCut sortCut = Robolectric.buildActivity(ActCleanSortCut.class, open).setup().get();
		for (int i = 0; i < 100 && !sortCut.isFinishing(); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		Intent result = shadowOf(sortCut).getNextStartedActivity();
		assertEquals(ActScanResult.class.getName(), result.getComponent().getClassName());

		ActScanResult list = Robolectric.buildActivity(ActScanResult.class, result).setup().get();
		assertTrue(((ListView) list.findViewById(R.id.scan_result_list)).getAdapter().getCount() >= 1);
		list.findViewById(R.id.scan_result_clean).performClick();
		Intent clean = shadowOf(list).getNextStartedActivity();
		assertTrue(clean.getBooleanExtra("pj.ishuaji.key.CleanExternal", false));

		ActCleanning cleanning = Robolectric.buildActivity(ActCleanning.class, clean).setup().get();
		for (int i = 0; i < 100 && !cleanning.isFinishing(); i++) {
			ActNewCleanGarbageTest.settle(100);
		}
		assertFalse(junk.exists());
		assertEquals(CleanReportDialog.class.getName(),
				shadowOf(cleanning).getNextStartedActivity().getComponent().getClassName());
	}
}
