/*
 * Declares the persisted settings store the app reads and writes: first-launch and new-user flags,
 * display toggles, device identity strings, cached cleanup sizes, and timestamps of backup,
 * restore, cleanup and flash-test runs. Most values come as setter and getter pairs, but some are
 * write-only here, such as setNeedCheckRomUpdate, setShowFlashDownload,
 * setShowFlashFontAndAnimation and markNeedStatistic. SharedPrefsSettings implements it over one
 * SharedPreferences file and commits on every setter, so a value written through one call is
 * visible to the next getter.
 */
package pj.ishuaji.core;

public abstract interface AppSettings {
	public abstract boolean isFirstLaunch();

	public abstract void markNotFirstLaunch();

	public abstract boolean isNewUser();

	public abstract void markNotNewUser();

	public abstract String getAppVersionName();

	public abstract void setAppVersionName(String versionName);

	public abstract void setNeedCheckRomUpdate();

	public abstract boolean isFastInstallMode();

	public abstract void setFastInstallMode(boolean enabled);

	public abstract void setGarbageAllSizeLong(long size);

	public abstract long getGarbageAllSizeLong();

	public abstract void setGarbageAllSize(String size);

	public abstract String getGarbageAllSize();

	public abstract void setGarbageCleanLastTime(long time);

	public abstract long getGarbageCleanLastTime();

	public abstract void setLastBackupApkTime(long time);

	/**
	 * Returns a readable age for the stored backup time, not the raw value; in SharedPrefsSettings
	 * a time that was never set gives a fixed placeholder text.
	 */
	public abstract String getLastBackupText();

	public abstract void setLastRestoreApkTime(long time);

	public abstract String getLastRestoreText();

	public abstract void setLastCleanGarbageTime(long time);

	/**
	 * Unlike the backup and restore texts, the SharedPrefsSettings version returns null when no
	 * cleanup time was ever stored.
	 */
	public abstract String getLastCleanGarbageText();

	public abstract long getLastCleanGarbageTime();

	/**
	 * The key is chosen by the caller, and each distinct key gets its own stored flag; in
	 * SharedPrefsSettings a key that was never set reads as false.
	 */
	public abstract void setFunctionPerformed(String key,
											  boolean performed);

	public abstract boolean isFunctionPerformed(String key);

	public abstract void setLastFlashTestTime(long time);

	public abstract String getLastFlashTestText();

	public abstract void setNoWifiOnlyAddTask(boolean enabled);

	public abstract boolean isNoWifiOnlyAddTask();

	public abstract void setReceivePushMessage(boolean enabled);

	public abstract boolean isReceivePushMessage();

	public abstract void setOpenAnimation(boolean enabled);

	public abstract boolean isOpenAnimation();

	public abstract void setShowFlashmain(boolean show);

	public abstract boolean isShowFlashmain();

	public abstract void setShowFlashSystem(boolean show);

	public abstract boolean isShowFlashSystem();

	public abstract void setShowFlashDownload(boolean show);

	public abstract void setShowFlashFontAndAnimation(boolean show);

	public abstract void setSupportFlash(boolean supported);

	public abstract boolean isSupportFlash();

	public abstract void setOtherFac(String fac);

	public abstract String getOtherFac();

	public abstract void setOtherDevice(String device);

	public abstract String getOtherDevice();

	public abstract void setShowFlashNotifyBefore(boolean show);

	public abstract boolean isShowFlashNotifyBefore();

	public abstract void setReadMobileTypeFromDevice(boolean enabled);

	public abstract boolean isReadMobileTypeFromDevice();

	public abstract void setConfigMd5(String md5);

	public abstract String getConfigMd5();

	public abstract void markNeedStatistic();
}
