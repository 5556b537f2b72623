/*
 * Captures the pixel width, height, density and scaled density of an activity's default display
 * once, at construction; later display changes are not picked up.
 */
package pj.ishuaji.core;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
	public static ScreenMetrics instance;

	private int screenWidth;
	private int screenHeight;
	private double density;
	private float scaledDensity;

	public ScreenMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
		this.density = metrics.density;
		this.scaledDensity = metrics.scaledDensity;
	}
}
