package co.jaldera.framework.utils.common;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
	/**
	 * A null context, e.g. a fragment already detached, shows nothing.
	 */
	public static void show(Context context, String text) {
		if (context == null) return;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		if (context == null) return;
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}
}
