package co.jaldera.gamecenter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Parcelable;

/**
 * Work done when the application starts and when the game center is visited for the first time.
 */
public final class StartupHelper {
	private static final String 			PREFS = "startup";

	/**
	 * Counts the starts of the application and remembers the time of the last one.
	 */
	public static void start(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.edit().putInt("count", prefs.getInt("count", 0) + 1)
				.putLong("last", System.currentTimeMillis()).commit();
	}

	/**
	 * Puts a shortcut of the application on the launcher.
	 * 
	 * @param shortcut whether to create the shortcut at all.
	 * @param duplicate whether the launcher may hold the shortcut twice.
	 * @param iconRes the icon of the shortcut, 0 for the application's icon.
	 */
	public static void onFirstVisit(Activity activity, boolean shortcut, boolean duplicate, int iconRes) {
		if (!shortcut || activity == null) return;
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		if (launch == null) return;
		ApplicationInfo info = activity.getApplicationInfo();
		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getPackageManager().getApplicationLabel(info));
		intent.putExtra("duplicate", duplicate);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(activity, iconRes != 0 ? iconRes : info.icon);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		activity.sendBroadcast(intent);
	}
}
