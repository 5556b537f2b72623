package framework.view.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pj.ishuaji.R;
import pj.ishuaji.tools.reboot.ActReboot;

/**
 * The reboot screen's root dialogs: without root the info dialog, with root the recovery and
 * bootloader reboots the phone's root shell is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class RootDialogTest {

	private static final File SU_LOG = new File(System.getenv("SU_LOG"));
	/** While it exists, the su stand-in refuses this JVM: a phone without root. */
	private static final File NO_ROOT = new File(SU_LOG + ".refuse." + ProcessHandle.current().pid());

	@After
	public void giveRootBack() {
		NO_ROOT.delete();
	}

	private static String logSince(long start) throws Exception {
		if (!SU_LOG.exists()) {
			return "";
		}
		byte[] all = Files.readAllBytes(SU_LOG.toPath());
		return new String(all, (int) start, all.length - (int) start, StandardCharsets.UTF_8);
	}

	@Test
	public void noRootShowsInfoThenRootReboots() throws Exception {
		ActReboot reboot = Robolectric.buildActivity(ActReboot.class).setup().get();
		NO_ROOT.createNewFile();
		reboot.findViewById(R.id.btn_reboot).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info instanceof RootInfoDialog);
		info.findViewById(R.id.action_ok).performClick();
		assertFalse(info.isShowing());

		NO_ROOT.delete();
		long start = SU_LOG.length();
		reboot.findViewById(R.id.btn_reboot_recovery).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();
		reboot.findViewById(R.id.btn_reboot_bootloader).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();
		String log = "";
		long end = System.currentTimeMillis() + 30000;
		while (!(log.contains(" reboot recovery\n") && log.contains(" reboot bootloader\n"))
				&& System.currentTimeMillis() < end) {
			Thread.sleep(100);
			log = logSince(start);
		}
		assertTrue(log, log.contains("/toolbox reboot recovery\n"));
		assertTrue(log, log.contains("/toolbox reboot bootloader\n"));
		assertFalse(log, log.contains("/toolbox reboot\n"));
		// each task ends with the "done" toast once the loading dialog is dismissed
		end = System.currentTimeMillis() + 10000;
		while (ShadowToast.shownToastCount() < 2 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertEquals("完成", ShadowToast.getTextOfLatestToast());
	}
}
