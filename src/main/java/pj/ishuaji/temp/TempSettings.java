/*
 * Reads and writes the temperature feature's settings in five private SharedPreferences files. The
 * temp file holds high/low readings and times, and the temperature file holds the alert trigger.
 * The hightemptime file records when high temperature began, temponeday holds the daily report and
 * clean times, and restmode holds the rest check. Each getter reads its key with the matching
 * field as the default and stores the result back in that field, so the field's initializer serves
 * as the default only until the first read. Each saver writes a group of keys and commits them.
 */
package pj.ishuaji.temp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class TempSettings {
	public Context context;

	int tempTime = 5; // 默写触发温度的时间
	boolean tempOnOff = true; // 默写温度监测开关
	int dangerTemp = 40; // 默写危险温度

	int highTemp;

	int lowTemp;

	String highTime = "00:00";

	String lowTime = "00:00";

	boolean oneShowFlag = true;

	boolean tempDetailOn = true;

	String reportTime = "18:00";

	boolean restCheck = true;

	long highTempStartTime = 0;

	public TempSettings(Context context) {
		this.context = context;
	}

	public final String getHighTime() {

		SharedPreferences mPrefs = context.getSharedPreferences("temp",
				Activity.MODE_PRIVATE);

		highTime = mPrefs.getString("hightime", highTime);
		return highTime;
	}

	public final void saveHighLowConfig(int highTemp, int lowTemp,
			String highTime, String lowTime) {
		SharedPreferences mPrefs = context.getSharedPreferences("temp",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt("hightemp", highTemp);
		editor.putInt("lowtemp", lowTemp);
		// Saving the high/low pair also sets the oneshow flag to false.
		editor.putBoolean("oneshow", false);
		editor.putString("hightime", highTime);
		editor.putString("lowtime", lowTime);
		// commit() writes synchronously on the calling thread, so callers block until the file is
		// saved.
		editor.commit();
	}

	// 修改配置里面的超标时间和危险温度值
	public final void saveTempConfig(int tempTime, int dangerTemp,
			boolean tempOnOff) {
		SharedPreferences mPrefs = context.getSharedPreferences("temperature",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		// These keys are the ones that getTempTime, getDangerTemp and isTempOnOff read from the
		// same temperature file.
		editor.putInt("temptime", tempTime);
		editor.putInt("dangertemp", dangerTemp);
		editor.putBoolean("temponoff", tempOnOff);
		editor.commit();
	}

	// 记录超温的初始时间
	public final void saveHighTempStartTime(long startTime) {
		SharedPreferences mPrefs = context.getSharedPreferences("hightemptime",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		// Stored in milliseconds; TempService subtracts it from the current time to get the
		// minutes shown in TempAlertDialog.
		editor.putLong("starttime", startTime);
		editor.commit();
	}

	// 保存温度监测一天开关按钮 和 报告时间点
	public final void saveTempDetailConfig(boolean tempDetailOn,
			String reportTime) {
		SharedPreferences mPrefs = context.getSharedPreferences("temponeday",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean("tempdetailonoff", tempDetailOn);
		editor.putString("reporttime", reportTime);
		editor.commit();
	}

	// 距上一次清理已满三分钟时返回 true
	public final boolean isCleanTimeExpired(int id) {
		SharedPreferences mPrefs = context.getSharedPreferences("temponeday",
				Activity.MODE_PRIVATE);
		// A missing record defaults to -1, which makes the difference exceed three minutes, so an
		// id that was never cleaned counts as expired. Example: cleaned at T and checked at T +
		// 120000 gives false, while a check at T + 180000 gives true.
		long preCleanTime = mPrefs.getLong("lastCleanTime_" + id, -1);
		if (System.currentTimeMillis() - preCleanTime >= 1000 * 60 * 3) {
			return true;
		}
		return false;
	}

	public final String getLowTime() {
		SharedPreferences mPrefs = context.getSharedPreferences("temp",
				Activity.MODE_PRIVATE);
		lowTime = mPrefs.getString("lowtime", lowTime);
		return lowTime;
	}

	public final int getHighTemp() {
		SharedPreferences mPrefs = context.getSharedPreferences("temp",
				Activity.MODE_PRIVATE);
		// highTemp and lowTemp start at 0, so they read as 0 until saveHighLowConfig has run.
		highTemp = mPrefs.getInt("hightemp", highTemp);
		return highTemp;
	}

	public final int getLowTemp() {
		SharedPreferences mPrefs = context.getSharedPreferences("temp",
				Activity.MODE_PRIVATE);
		lowTemp = mPrefs.getInt("lowtemp", lowTemp);
		return lowTemp;
	}

	public final int getTempTime() {
		SharedPreferences mPrefs = context.getSharedPreferences("temperature",
				Activity.MODE_PRIVATE);
		tempTime = mPrefs.getInt("temptime", tempTime);
		return tempTime;
	}

	public final int getDangerTemp() {
		SharedPreferences mPrefs = context.getSharedPreferences("temperature",
				Activity.MODE_PRIVATE);
		// Falls back to 40 when nothing is saved, and TempAlertDialog shows this value in its
		// alert line.
		dangerTemp = mPrefs.getInt("dangertemp", dangerTemp);
		return dangerTemp;
	}

	public final boolean isTempOnOff() {
		SharedPreferences mPrefs = context.getSharedPreferences("temperature",
				Activity.MODE_PRIVATE);
		tempOnOff = mPrefs.getBoolean("temponoff", tempOnOff);
		return tempOnOff;
	}

	public final boolean isTempDetailOn() {
		SharedPreferences mPrefs = context.getSharedPreferences("temponeday",
				Activity.MODE_PRIVATE);
		tempDetailOn = mPrefs.getBoolean("tempdetailonoff", tempDetailOn);
		return tempDetailOn;
	}

	public final String getReportTime() {
		SharedPreferences mPrefs = context.getSharedPreferences("temponeday",
				Activity.MODE_PRIVATE);
		reportTime = mPrefs.getString("reporttime", reportTime);
		return reportTime;
	}

	public final boolean isRestCheck() {
		SharedPreferences mPrefs = context.getSharedPreferences("restmode",
				Activity.MODE_PRIVATE);
		// Defaults to true when the restmode file has no restCheck key.
		restCheck = mPrefs.getBoolean("restCheck", restCheck);
		return restCheck;
	}

	public final long getHighTempStartTime() {
		SharedPreferences mPrefs = context.getSharedPreferences("hightemptime",
				Activity.MODE_PRIVATE);
		// Defaults to 0 when no start was saved, and TempService then counts minutes from the
		// epoch.
		highTempStartTime = mPrefs.getLong("starttime", highTempStartTime);
		return highTempStartTime;
	}
}
