package pj.ishuaji;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import framework.PhoneProvider;

/**
 * The start's phone: one storage card (/sdcard, which is also the Environment folder, emptied at
 * each start), the su stand-in where the app looks for su, and from the options the files on the
 * card, the installed apps (with their use and running processes) and the contacts, SMS and calls.
 * Options take lists separated by ','.
 */
final class StartPhone {

	static final File CARD = new File("/sdcard");

	private StartPhone() {
	}

	static void start() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		// the phone has a storage card unless -Dapp.sdcard=removed
		ShadowEnvironment.setExternalStorageState(System.getProperty("app.sdcard", Environment.MEDIA_MOUNTED));
		empty(CARD);
		ShadowEnvironment.setExternalStorageDirectory(CARD.toPath());
		ShadowStatFs.registerStats(CARD, 2000000, 500000, 500000);
		// the apps on the card live under /mnt/asec; no flag of an earlier flash is left in /data/local
		empty(new File("/mnt/asec"));
		new File("/data/local/.flashType").delete();
		empty(new File("/data/local/tmp"));
		for (String su : new String[] { "/system/bin/su", "/system/xbin/su" }) {
			Path link = new File(su).toPath();
			if (!Files.exists(link)) {
				Files.createDirectories(link.getParent());
				Files.deleteIfExists(link);
				Files.createSymbolicLink(link, new File("stubs/bin/su").getAbsoluteFile().toPath());
			}
		}
		// -Dapp.push=LOCAL=CARDPATH: a file of this machine copied onto the card, as adb push would
		for (String push : list("app.push")) {
			String[] p = push.split("=", 2);
			File to = new File(CARD, p[1].replaceFirst("^/sdcard", ""));
			if (p[1].endsWith("/")) {
				to = new File(to, new File(p[0]).getName());
			}
			to.getParentFile().mkdirs();
			Files.copy(new File(p[0]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// -Dapp.install=PKG:LABEL:WHERE[:MINUTES] (phone, sd or system): the app and its apk file; given
		// minutes, its time in the foreground in the last day, and it runs in the background
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
		if (am.getRunningAppProcesses() != null) {
			processes.addAll(am.getRunningAppProcesses());
		}
		int uid = 10100;
		for (String install : list("app.install")) {
			String[] a = install.split(":");
			PackageInfo pi = new PackageInfo();
			pi.packageName = a[0];
			pi.versionName = "1.0";
			pi.installLocation = PackageInfo.INSTALL_LOCATION_AUTO;
			pi.firstInstallTime = pi.lastUpdateTime = System.currentTimeMillis();
			pi.applicationInfo = new ApplicationInfo();
			pi.applicationInfo.packageName = a[0];
			pi.applicationInfo.nonLocalizedLabel = a[1];
			pi.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
			File apk = new File("/data/app/" + a[0] + "-1.apk");
			if (a[2].equals("sd")) {
				apk = new File("/mnt/asec/" + a[0] + "-1/pkg.apk");
				pi.applicationInfo.flags |= ApplicationInfo.FLAG_EXTERNAL_STORAGE;
			} else if (a[2].equals("system")) {
				apk = new File("/system/app/" + a[0] + ".apk");
				pi.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
			}
			apk.getParentFile().mkdirs();
			Files.write(apk.toPath(), new byte[300 * 1024]);
			pi.applicationInfo.sourceDir = apk.getPath();
			pi.applicationInfo.publicSourceDir = apk.getPath();
			pi.applicationInfo.uid = uid++;
			shadowOf(app.getPackageManager()).installPackage(pi);
			if (a.length > 3) {
				long now = System.currentTimeMillis();
				shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
						UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(a[0])
								.setFirstTimeStamp(now - 24L * 60 * 60 * 1000).setLastTimeStamp(now).setLastTimeUsed(now)
								.setTotalTimeInForeground(Long.parseLong(a[3]) * 60000).build());
				RunningAppProcessInfo process = new RunningAppProcessInfo(a[0], uid, new String[] { a[0] });
				process.uid = pi.applicationInfo.uid;
				process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
				processes.add(process);
			}
		}
		shadowOf(am).setProcesses(processes);
		// the contacts, SMS and call log providers, filled from -Dapp.contacts=NAME:NUMBER,
		// -Dapp.sms=NUMBER:TEXT and -Dapp.calls=NUMBER:TYPE:SECONDS
		for (String authority : new String[] { "com.android.contacts", "sms", "call_log" }) {
			Robolectric.buildContentProvider(PhoneProvider.class).create(authority);
		}
		ContentResolver resolver = app.getContentResolver();
		long now = System.currentTimeMillis();
		for (String contact : list("app.contacts")) {
			String[] c = contact.split(":", 2);
			long raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
			put(resolver, Data.CONTENT_URI, Data.RAW_CONTACT_ID, raw, Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE,
					StructuredName.DISPLAY_NAME, c[0]);
			put(resolver, Data.CONTENT_URI, Data.RAW_CONTACT_ID, raw, Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE,
					Phone.NUMBER, c[1], Phone.TYPE, Phone.TYPE_MOBILE);
		}
		// a minute apart (the app takes records of the same time for one)
		for (String sms : list("app.sms")) {
			String[] s = sms.split(":", 2);
			put(resolver, Uri.parse("content://sms/"), "address", s[0], "body", s[1], "date", now -= 60000, "type", 1,
					"read", 1);
		}
		for (String call : list("app.calls")) {
			String[] c = call.split(":");
			put(resolver, Uri.parse("content://call_log/calls"), "number", c[0], "type", c[1], "duration", c[2],
					"date", now -= 60000, "new", 0);
		}
	}

	/** The phone's activity manager: prints each package the app asks it to close. */
	@Implements(ActivityManager.class)
	public static class PhoneActivityManager extends ShadowActivityManager {
		@Implementation
		@Override
		protected void killBackgroundProcesses(String packageName) {
			super.killBackgroundProcesses(packageName);
			System.out.println("-- closed " + packageName);
		}
	}

	private static String[] list(String option) {
		String value = System.getProperty(option, "").trim();
		return value.length() == 0 ? new String[0] : value.split(",");
	}

	private static void put(ContentResolver resolver, Uri uri, Object... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2) {
			values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		}
		resolver.insert(uri, values);
	}

	/** Empties a folder of this machine (creating it if missing), not following links. */
	private static void empty(File dir) throws IOException {
		File[] files = dir.listFiles();
		for (File f : files != null ? files : new File[0]) {
			if (f.isDirectory() && !Files.isSymbolicLink(f.toPath())) {
				empty(f);
			}
			Files.delete(f.toPath());
		}
		dir.mkdirs();
	}
}
