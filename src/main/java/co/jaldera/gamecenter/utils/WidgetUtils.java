package co.jaldera.gamecenter.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.main.ActMyGame;

/**
 * Puts the "my games" entry (ActMyGame) on the launcher.
 */
public final class WidgetUtils {
	private static final String ACTION_INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
	private static final String ACTION_UNINSTALL = "com.android.launcher.action.UNINSTALL_SHORTCUT";

	private WidgetUtils() {
	}

	/**
	 * @param replace whether an existing entry is removed first.
	 * @param duplicate whether the launcher may hold the entry twice.
	 * @param iconRes the icon, 0 for the game center's icon.
	 */
	public static void createWidget(Context context, boolean replace, boolean duplicate, int iconRes) {
		Intent launch = new Intent(context, ActMyGame.class);
		launch.setAction(Intent.ACTION_MAIN);
		String name = context.getString(R.string.titlebar_manager);
		if (replace) {
			Intent remove = new Intent(ACTION_UNINSTALL);
			remove.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
			remove.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
			context.sendBroadcast(remove);
		}
		Intent intent = new Intent(ACTION_INSTALL);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		intent.putExtra("duplicate", duplicate);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(context,
				iconRes != 0 ? iconRes : R.drawable.gc_ic_launcher);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		context.sendBroadcast(intent);
	}
}
