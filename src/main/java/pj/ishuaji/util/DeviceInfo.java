/*
 * Resolves a display string for the device model. It prefers the app config's mobileType when the
 * config loaded successfully, then a value stored in SharedPreferences, then the Build brand and
 * model. Both methods share cachedModel and cacheStale. cacheStale holds the release flag of the
 * last lookup (false after getDeviceModel), and the cached value is returned only when a call asks
 * for that same flag.
 */
package pj.ishuaji.util;

import android.content.Context;
import android.content.SharedPreferences;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;

public final class DeviceInfo {
	private static String cachedModel = null;
	private static boolean cacheStale = true;
	
	public static String getDeviceModelFor(Context context, boolean release) {
		String model = null;
		if (cachedModel != null && cacheStale == release) {
			return cachedModel;
		}
		cacheStale = release;
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences cache= context.getSharedPreferences("ConnectionTime", 0);
		ConfigInfo configInfo = SoftApplication.getAppConfig();
		if (configInfo != null && configInfo.success) {
			model = configInfo.mobileType;
		} else {
			model = cache.getString("MobileType", null);
			if (model == null) {
				// For brand "Brand", model "M1" and release "4.4" with release true, the result is
				// "Brand M1(4.4)".
				model = android.os.Build.BRAND + " " + android.os.Build.MODEL;
				if (release) {
					model = model + "(" + android.os.Build.VERSION.RELEASE + ")";
				}
			}
		}
		
		// The stored value only decides whether to persist. model is written only when nothing is
		// stored yet and the config succeeded, and the assignment below then replaces the cache
		// with model.
		cachedModel = cache.getString("MobileType", null);
		if (cachedModel == null) {
			if (configInfo != null) {
				if (configInfo.success) {
					cache.edit().putString("MobileType", model).commit();
				}
			}
		}
		cachedModel = model;
		
		return cachedModel;
	}
	
	
	public static String getDeviceModel() {
		String model = null;
		if (cachedModel != null && !cacheStale) {
			return cachedModel;
		}
		cacheStale = false;
		
		ConfigInfo configInfo = SoftApplication.getAppConfig();
		if (configInfo != null && configInfo.success) {
			model = configInfo.mobileType;
			cachedModel = model;
		} else {
			model = android.os.Build.BRAND + " " + android.os.Build.MODEL;
			// When the config is missing or failed, the cache is cleared so the next call
			// recomputes instead of returning the Build fallback.
			cachedModel = null;
		}
		return model;
	}
}
