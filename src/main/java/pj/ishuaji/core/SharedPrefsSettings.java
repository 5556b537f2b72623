/*
 * Implements AppSettings over one private SharedPreferences file named Setting, reached through a
 * lazily created shared instance. Each getter reads one key with its own default. Each setter
 * writes one key and commits synchronously before returning, so the value is on disk once the call
 * ends. The time-based text getters turn a stored millisecond timestamp into a short relative
 * label via formatRelativeTime, and use -1 to mark a time that was never recorded. The string keys
 * are the stored format: renaming one makes existing saved values unreadable.
 */
package pj.ishuaji.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class SharedPrefsSettings implements AppSettings {
	private final SharedPreferences prefs;
	private static AppSettings instance = null;
	private static String newResCountPrefix = "newResCount_";
	private static String newResCountShowedPrefix = "isNewResCountShowed_";

	private SharedPrefsSettings(Context ctx) {
		// Using the application context keeps the singleton from holding on to the first caller's
		// activity; mode 0 is Context.MODE_PRIVATE.
		prefs = ctx.getApplicationContext().getSharedPreferences("Setting", 0);
	}

	/**
	 * The first call fixes the instance; contexts passed in later calls are ignored.
	 */
	public static AppSettings getInstance(Context ctx) {
		if (instance == null)
			instance = new SharedPrefsSettings(ctx);
		return instance;
	}

	/**
	 * Picks the largest unit that fits the age: minutes under an hour, hours under a day, days
	 * under three days, and otherwise the calendar date. For example, a time 90 minutes old gives
	 * diff 5400000, which fails the hour check and yields hour 1. A time 40 seconds old gives min
	 * 0, which is raised to 1.
	 */
	private static String formatRelativeTime(long timeInMillis) {
		String ret = null;
		long diff = System.currentTimeMillis() - timeInMillis;
		if (diff < 3600000L) {
			int min = (int) (diff / 60000L);
			if (min == 0) {
				min = 1;
			}
			ret = min + "分钟前";
		} else if (diff < 86400000L) {
			int hour = (int) (diff / 3600000L);
			if (hour == 0) {
				hour = 1;
			}
			ret = hour + "小时前";
		} else if (diff < 259200000L) {
			int day = (int) (diff / 86400000L);
			if (day == 0) {
				day = 1;
			}
			ret = day + "天前";
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timeInMillis);
			// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0,
			// hence the +1, and single-digit months and days are not zero-padded.
			int year = cal.get(1);
			int month = cal.get(2) + 1;
			int date = cal.get(5);
			ret = year + "-" + month + "-" + date;
		}
		return ret;
	}

	@Override
	public boolean isFirstLaunch() {
		// Defaults to true, so a fresh install reports a first launch until markNotFirstLaunch
		// runs.
		return this.prefs.getBoolean("isFirstLaunch", true);
	}

	@Override
	public void markNotFirstLaunch() {
		this.prefs.edit().putBoolean("isFirstLaunch", false)
				.commit();
	}

	@Override
	public boolean isNewUser() {
		return this.prefs.getBoolean("_isNewUser", true);
	}

	@Override
	public void markNotNewUser() {
		this.prefs.edit().putBoolean("_isNewUser", false)
				.commit();
	}

	@Override
	public String getAppVersionName() {
		return this.prefs.getString("appVersionName", "");
	}

	@Override
	public void setAppVersionName(String verName) {
		// Concatenating with an empty string stores a null argument as the text null instead of
		// removing the key.
		this.prefs
				.edit()
				.putString("appVersionName", verName + "")
				.commit();
	}

	@Override
	public void setNeedCheckRomUpdate() {
		this.prefs
				.edit()
				.putBoolean("isNeedToCheckRomUpdate", true)
				.commit();
	}

	@Override
	public boolean isFastInstallMode() {
		// Fast install mode is on until it is explicitly turned off.
		return this.prefs.getBoolean("isFastInstallMode", true);
	}

	@Override
	public void setFastInstallMode(boolean isFastInstallMode) {
		this.prefs
				.edit()
				.putBoolean("isFastInstallMode", isFastInstallMode)
				.commit();
	}

	@Override
	public void setGarbageAllSizeLong(long garbageAllSize) {
		this.prefs
				.edit()
				.putLong("garbageAllSizeLong", garbageAllSize)
				.commit();
	}

	@Override
	public long getGarbageAllSizeLong() {
		return this.prefs.getLong("garbageAllSizeLong",
				0L);
	}

	@Override
	public void setGarbageAllSize(String garbageAllSize) {
		this.prefs
				.edit()
				.putString("garbageAllSize", garbageAllSize)
				.commit();
	}

	@Override
	public String getGarbageAllSize() {
		// The formatted size and the numeric size in garbageAllSizeLong are separate keys, and
		// nothing here keeps them in step.
		return this.prefs.getString("garbageAllSize",
				"0MB");
	}

	@Override
	public void setGarbageCleanLastTime(long time) {
		this.prefs.edit().putLong("garbageCleanLastTime", time)
				.commit();
	}

	@Override
	public long getGarbageCleanLastTime() {
		return this.prefs.getLong("garbageCleanLastTime",
				0L);
	}

	@Override
	public void setLastBackupApkTime(long time) {
		this.prefs.edit().putLong("lastBackupApkTime", time)
				.commit();
	}

	@Override
	public String getLastBackupText() {
		// -1 marks a time that was never set, so a stored value of exactly -1 also shows the
		// placeholder text.
		long time = this.prefs.getLong("lastBackupApkTime", -1L);
		if (time != -1L) {
			return formatRelativeTime(time);
		}
		return "未备份";
	}

	@Override
	public void setLastRestoreApkTime(long time) {
		this.prefs.edit()
				.putLong("lastRestoreApkTime", time).commit();
	}

	@Override
	public String getLastRestoreText() {
		long time = this.prefs
				.getLong("lastRestoreApkTime", -1L);
		if (time != -1L) {
			return formatRelativeTime(time);
		}
		return "未还原";
	}

	@Override
	public void setLastCleanGarbageTime(long time) {
		this.prefs
				.edit()
				.putLong("lastCleanGarbageTime", time)
				.commit();
	}

	@Override
	public String getLastCleanGarbageText() {
		long time = this.prefs.getLong(
				"lastCleanGarbageTime", -1L);
		if (time != -1L) {
			return formatRelativeTime(time);
		}
		// Returns null instead of a placeholder, so callers must handle a missing cleanup time.
		return null;
	}

	@Override
	public long getLastCleanGarbageTime() {
		// Shares the key written by setLastCleanGarbageTime. It is distinct from
		// garbageCleanLastTime, which has its own key and a default of 0.
		return this.prefs.getLong("lastCleanGarbageTime",
				-1L);
	}

	@Override
	public void setFunctionPerformed(String key, boolean isPerform) {
		// Builds a per-feature key by prefixing the caller's key, so each feature's flag is stored
		// separately; the prefix spelling is part of the stored format.
		this.prefs.edit().putBoolean("isNewFunctonPerform_" + key, isPerform)
				.commit();
	}

	@Override
	public boolean isFunctionPerformed(String key) {
		return this.prefs.getBoolean("isNewFunctonPerform_" + key,
				false);
	}

	@Override
	public void setLastFlashTestTime(long time) {
		this.prefs.edit().putLong("lastFlashTestTime", time).commit();
	}

	@Override
	public String getLastFlashTestText() {
		long time = this.prefs.getLong("lastFlashTestTime", -1L);
		if (time != -1L) {
			return formatRelativeTime(time);
		}
		return "未知";
	}

	@Override
	public void setNoWifiOnlyAddTask(boolean isNoWifiOnlyAddTask) {
		this.prefs
				.edit()
				.putBoolean("isNoWifiOnlyAddTask", isNoWifiOnlyAddTask)
				.commit();
	}

	@Override
	public boolean isNoWifiOnlyAddTask() {
		return this.prefs.getBoolean("isNoWifiOnlyAddTask",
				false);
	}

	@Override
	public void setReceivePushMessage(boolean isReceivePushMessage) {
		this.prefs
				.edit()
				.putBoolean("isReceivePushMessage", isReceivePushMessage)
				.commit();
	}

	@Override
	public boolean isReceivePushMessage() {
		return this.prefs.getBoolean("isReceivePushMessage", true);
	}

	@Override
	public void setOpenAnimation(boolean isOpenAnimation) {
		this.prefs
				.edit()
				.putBoolean("isOpenAnimation", isOpenAnimation)
				.commit();
	}

	@Override
	public boolean isOpenAnimation() {
		return this.prefs.getBoolean("isOpenAnimation", true);
	}

	@Override
	public void setShowFlashmain(boolean isShowFlashmain) {
		this.prefs
				.edit()
				.putBoolean("isShowFlashmain", isShowFlashmain)
				.commit();
	}

	@Override
	public boolean isShowFlashmain() {
		return this.prefs.getBoolean("isShowFlashmain", true);
	}

	@Override
	public void setShowFlashSystem(boolean isShowFlashSYSTEM) {
		// The stored key uses the SYSTEM spelling, not the spelling in the method name.
		this.prefs
				.edit()
				.putBoolean("isShowFlashSYSTEM", isShowFlashSYSTEM)
				.commit();
	}

	@Override
	public boolean isShowFlashSystem() {
		return this.prefs.getBoolean("isShowFlashSYSTEM", true);
	}

	@Override
	public void setShowFlashDownload(boolean isShowFlashdownload) {
		this.prefs
				.edit()
				.putBoolean("isShowFlashdownload",
						isShowFlashdownload).commit();
	}

	@Override
	public void setShowFlashFontAndAnimation(boolean isShowFlashfontandanimation) {
		this.prefs
				.edit()
				.putBoolean("isShowFlashfontandanimation",
						isShowFlashfontandanimation)
				.commit();
	}

	@Override
	public void setSupportFlash(boolean isSupportFlash) {
		this.prefs
				.edit()
				.putBoolean("isSupportFlash", isSupportFlash)
				.commit();
	}

	@Override
	public boolean isSupportFlash() {
		return this.prefs.getBoolean("isSupportFlash", false);
	}

	@Override
	public void setOtherFac(String getOtherFac) {
		// The key reuses the getter's name; both getOtherFac and getOtherDevice default to unknown
		// when unset.
		this.prefs.edit().putString("getOtherFac", getOtherFac)
				.commit();
	}

	@Override
	public String getOtherFac() {
		return this.prefs.getString("getOtherFac", "unknown");
	}

	@Override
	public void setOtherDevice(String getOtherDevice) {
		this.prefs
				.edit()
				.putString("getOtherDevice", getOtherDevice)
				.commit();
	}

	@Override
	public String getOtherDevice() {
		return this.prefs.getString("getOtherDevice",
				"unknown");
	}

	@Override
	public void setShowFlashNotifyBefore(boolean isShowFlashNotifyBefore) {
		this.prefs
				.edit()
				.putBoolean("isShowFlashNotifyBefore",
						isShowFlashNotifyBefore).commit();
	}

	@Override
	public boolean isShowFlashNotifyBefore() {
		return this.prefs.getBoolean("isShowFlashNotifyBefore",
				false);
	}

	@Override
	public void setReadMobileTypeFromDevice(boolean isReadMobileTypeFromDevice) {
		this.prefs
				.edit()
				.putBoolean("isReadMobileTypeFromDevice",
						isReadMobileTypeFromDevice)
				.commit();
	}

	@Override
	public boolean isReadMobileTypeFromDevice() {
		return this.prefs.getBoolean("isReadMobileTypeFromDevice",
				true);
	}

	@Override
	public void setConfigMd5(String md5) {
		this.prefs.edit().putString("configMd5", md5).commit();
	}

	@Override
	public String getConfigMd5() {
		return this.prefs.getString("configMd5", "");
	}

	@Override
	public void markNeedStatistic() {
		this.prefs.edit().putBoolean("isNeed2Statistic", true)
				.commit();
	}
}
