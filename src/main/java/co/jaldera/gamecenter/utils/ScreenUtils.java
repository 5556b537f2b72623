package co.jaldera.gamecenter.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of the screen in pixels.
 */
public final class ScreenUtils {

	private ScreenUtils() {
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}
}
