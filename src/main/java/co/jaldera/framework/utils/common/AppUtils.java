package co.jaldera.framework.utils.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Installed applications: check, install from an apk file, launch.
 */
public final class AppUtils {
	public static boolean isInstalled(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) return false;
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException ex) {
			return false;
		}
	}

	/**
	 * Opens the system installer for the apk; a missing file does nothing.
	 */
	public static void installApk(Context context, String path) {
		if (context == null || TextUtils.isEmpty(path)) return;
		File file = new File(path);
		if (!file.exists()) return;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void install(Context context, String path) {
		installApk(context, path);
	}

	public static void startInstall(Context context, String path) {
		installApk(context, path);
	}

	/**
	 * Starts the package's launcher activity; returns false when it has none.
	 */
	public static boolean launch(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) return false;
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) return false;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	public static boolean launchApp(Context context, String packageName) {
		return launch(context, packageName);
	}

	public static boolean open(Context context, String packageName) {
		return launch(context, packageName);
	}
}
