/*
 * Runnable that names a new APK backup after the current time and starts an ApkBackupTask for the
 * given entries. It reports through a BackupListener tied to this starter's context.
 */
package pj.ishuaji.tools.backupandrestore;

import java.io.File;
import java.net.URLEncoder;
import java.util.Calendar;

import framework.backup.ApkBackupTask;

final class BackupStarter implements Runnable {

	final BackupContext context;
	private final String[] entries;
	
	BackupStarter(BackupContext context, String[] entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public final void run() {
		BackupContext context = this.context;

		StringBuilder sb = new StringBuilder();

		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Month, day, hour and minute are each zero-padded to two digits, so hour 9 and minute 5
		// give "09时05分".
		if (month < 10) {
			sb.append("0" + month + "月");
		} else {
			sb.append(month + "月");
		}

		if (day < 10) {
			sb.append("0" + day + "日");
		} else {
			sb.append(day + "日");
		}

		if (hour < 10) {
			sb.append("0" + hour + "时");
		} else {
			sb.append(hour + "时");
		}

		if (minute < 10) {
			sb.append("0" + minute + "分");
		} else {
			sb.append(minute + "分");
		}

		sb.append("的备份");

		String name = sb.toString();
		// The name is URL-encoded with the platform default charset to form the folder name, while
		// the listener gets the plain name.
		String path = "/sdcard/ishuaji/bkapk/" + URLEncoder.encode(name)
				+ File.separator;

		new ApkBackupTask(context.activity, new BackupListener(this, name), path, entries).start();
	}
}
