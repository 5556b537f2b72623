package pj.ishuaji.flash.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import framework.device.BuildPropReader;
import framework.device.DeviceInfo;
import framework.device.DeviceInfoCallback;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.request.DeviceModelRequest;
import pj.ishuaji.view.ActIntroduce;
import pj.ishuaji.view.ConfirmDialog;
import stubs.server.StubServer;

/** Choosing a ROM zip from /sdcard, the option screen's check of it, the flash it hands the phone, the flash test. */
@RunWith(RobolectricTestRunner.class)
public class FlashRomTest {

	private final File good = new File("/sdcard/flashtest-good.zip");
	private final File bad = new File("/sdcard/flashtest-bad.zip");
	private final File percent = new File("/sdcard/flashtest-100%.zip");

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/** The phone's part: a mounted SD card with 2 GB free, and the battery state of its sticky broadcast; no config fetched. */
	@Before
	public void phone() {
		SoftApplication.setAppConfig(null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats("/sdcard/", 1000000, 500000, 500000);
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void removeZips() {
		good.delete();
		bad.delete();
		percent.delete();
	}

	private static void zip(File file, boolean withScript) throws Exception {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		out.putNextEntry(new ZipEntry("system/build.prop"));
		out.write("ro.product.manufacturer=Acme\nro.product.model=A1\nro.build.version.release=4.0.4\ngsm.version.baseband=B1\n"
				.getBytes(StandardCharsets.UTF_8));
		if (withScript) {
			out.putNextEntry(new ZipEntry("META-INF/com/google/android/updater-script"));
			out.write("ui_print(\"flash\");\n".getBytes(StandardCharsets.UTF_8));
		}
		out.close();
	}

	/** Lets the app's threads and the main looper run until the condition holds or time is up. */
	private static boolean await(Condition condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			if (condition.holds()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	@Test
	public void pickZipThenOptionChecksIt() throws Exception {
		zip(good, true);
		zip(bad, false);
		zip(percent, true);
		// With no ROM chosen yet, the option screen's flash button opens the local ROM list.
		ActFlashRomOption start = Robolectric.buildActivity(ActFlashRomOption.class, new Intent()).setup().get();
		assertEquals("当前电量：80%", ((TextView) start.findViewById(R.id.layout_act_flash_rom_option_battery)).getText().toString());
		// The first visit also opens the introduction over it.
		assertEquals(ActIntroduce.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.layout_act_flash_rom_button).performClick();
		Intent selection = shadowOf(start).getNextStartedActivity();
		assertEquals(ActFlashRomSelectionLocal.class.getName(), selection.getComponent().getClassName());
		ActFlashRomSelectionLocal local = Robolectric.buildActivity(ActFlashRomSelectionLocal.class, selection).setup().get();
		ListView list = (ListView) local.findViewById(R.id.romListView);
		int position = -1;
		boolean percentListed = false;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title);
			if (good.getName().equals(title.getText().toString())) {
				position = i;
			}
			percentListed |= percent.getName().equals(title.getText().toString());
		}
		// a name that is no URL encoding is listed as it is
		assertTrue(percentListed);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() {
				return ShadowDialog.getLatestDialog() instanceof ConfirmDialog;
			}
		}, 5000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.rominfo_name)).getText().toString().contains("A1"));
		assertEquals("4.0.4", ((TextView) dialog.findViewById(R.id.rominfo_version)).getText().toString());
		dialog.findViewById(R.id.btn_confirm).performClick();

		Intent option = shadowOf(local).getNextStartedActivity();
		assertEquals(ActFlashRomOption.class.getName(), option.getComponent().getClassName());
		assertEquals(good.getAbsolutePath(), ((RomFileInfo) option.getSerializableExtra("_data")).filePath);
		assertNotNull((DeviceInfo) option.getSerializableExtra("_romInfo"));

		// The same screen with a zip that has no updater-script: RomStateChecker rejects it.
		option.putExtra("_data", RomFileInfo.fromZipPath(bad.getAbsolutePath()));
		Robolectric.buildActivity(ActFlashRomOption.class, option).setup();
		final String rejected = RuntimeEnvironment.getApplication().getString(2131231155);
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() {
				return rejected.equals(ShadowToast.getTextOfLatestToast());
			}
		}, 5000));
	}

	@Test
	public void flashHandsThePhoneTheScript() throws Exception {
		zip(good, true);
		final File log = new File(System.getenv("SU_LOG") != null ? System.getenv("SU_LOG") : "target/su.log");
		final long start = log.exists() ? log.length() : 0;
		// The option screen with the chosen zip checks it; its flash button then asks through the ROM
		// info dialog (the su stand-in answers as root) and opens the flash screen.
		Intent intent = new Intent();
		intent.putExtra("_data", RomFileInfo.fromZipPath(good.getAbsolutePath()));
		intent.putExtra("_backupPrivate", false);
		intent.putExtra("_backupApk", false);
		intent.putExtra("_romInfo", readBuildProp(good));
		final ActFlashRomOption option = Robolectric.buildActivity(ActFlashRomOption.class, intent).setup().get();
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() {
				return option.getString(R.string.applyEditedRomFailedTooltips).equals(ShadowToast.getTextOfLatestToast());
			}
		}, 5000));
		assertEquals("开始刷机", ((TextView) option.findViewById(R.id.layout_act_flash_rom_button)).getText().toString());
		option.findViewById(R.id.layout_act_flash_rom_button).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof RomInfoDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnUpgrade).performClick();
		Intent flash = shadowOf(option).getNextStartedActivity();
		while (flash != null && !flash.getComponent().getClassName().equals(ActFlashRom.class.getName())) {
			flash = shadowOf(option).getNextStartedActivity();
		}
		Robolectric.buildActivity(ActFlashRom.class, flash).setup();
		// The flash task writes the recovery script, then the flasher reboots the phone to recovery.
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() throws Exception {
				return script(log, start).contains("reboot recovery");
			}
		}, 30000));
		String script = script(log, start);
		assertTrue(script, script.contains("install_zip(\"" + good.getAbsolutePath() + "\");"));
		assertTrue(script, script.contains("/data/local/.flashType"));
		assertEquals(1, StubServer.requests("/data/superuser/update.json").size());
	}

	@Test
	public void flashTestOnAnUnsupportedPhoneEndsAtTheNotice() throws Exception {
		// On a rooted phone the option screen's logo offers the flash test; with no config of the phone it stops.
		ActFlashRomOption option = Robolectric.buildActivity(ActFlashRomOption.class, new Intent()).setup().get();
		option.findViewById(R.id.layout_act_flash_rom_logo).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FlashRomDialog);
		dialog.findViewById(R.id.yes).performClick();
		assertEquals(option.getString(R.string.LOGIN_TOOTTIP), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void flashTestRunsOnASupportedPhone() throws Exception {
		// The config the splash fetches for a phone the server supports.
		ShadowBuild.setModel("MI 2");
		new DeviceModelRequest(RuntimeEnvironment.getApplication()).fetchAsync(new ResultListener() {
			@Override
			public void onResult(String result, ResultStatus status) {
				SoftApplication.setAppConfig(ConfigInfo.parse(result));
			}
		});
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() {
				return SoftApplication.getAppConfig() != null;
			}
		}, 10000));
		final File log = new File(System.getenv("SU_LOG") != null ? System.getenv("SU_LOG") : "target/su.log");
		final long start = log.exists() ? log.length() : 0;
		ActFlashRomOption option = Robolectric.buildActivity(ActFlashRomOption.class, new Intent()).setup().get();
		option.findViewById(R.id.layout_act_flash_rom_logo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		Intent flash = shadowOf(option).getNextStartedActivity();
		while (flash != null && !flash.getComponent().getClassName().equals(ActFlashRom.class.getName())) {
			flash = shadowOf(option).getNextStartedActivity();
		}
		assertTrue(flash.getBooleanExtra("isFlashTest", false));
		Robolectric.buildActivity(ActFlashRom.class, flash).setup();
		// The test flash marks its type and has recovery run the mark script.
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() throws Exception {
				return script(log, start).contains("run_program(\"/sbin/sh\", \"/sdcard/ishuaji/tmp/mark.sh\");");
			}
		}, 30000));
		assertTrue(script(log, start).contains("/data/local/.flashType"));
	}

	/** The ROM's build.prop as the selection screen reads it. */
	private static DeviceInfo readBuildProp(File zip) throws Exception {
		final DeviceInfo[] read = new DeviceInfo[1];
		BuildPropReader.getInstance().loadDeviceInfo(zip.getAbsolutePath(), new DeviceInfoCallback() {
			@Override
			public void onSuccess(DeviceInfo info) {
				read[0] = info;
			}

			@Override
			public void onFailure() {
			}
		});
		assertTrue(await(new Condition() {
			@Override
			public boolean holds() {
				return read[0] != null;
			}
		}, 5000));
		return read[0];
	}

	private static String script(File log, long start) throws Exception {
		if (!log.exists()) {
			return "";
		}
		return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).substring((int) start);
	}
}
