/*
 * Scans each entry under the fixed backup root for a flag file. Each entry whose flag file yields
 * at least one record becomes a BackupItemInfo with its decoded name, record count, total size,
 * flag path and folder path. The callback gets onScanStart, then onEmpty or onLoaded with the
 * list.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

import java.io.File;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import framework.backup.BackupRecord;

final class ScanBackupDirJob implements Runnable {

	final BackupScanLauncher launcher;
	
	ScanBackupDirJob(BackupScanLauncher launcher) {
		this.launcher = launcher;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		this.launcher.callback.onScanStart();
		
		Activity activity = this.launcher.activity;
		
		List backupList = new LinkedList();

		File backupRoot = new File("/sdcard/ishuaji/bkapk/");
		if (backupRoot.exists() && backupRoot.isDirectory()) {
			// listFiles can return null, as on an I/O error; that case and an empty folder both
			// leave the list empty.
			File[] root_subs = backupRoot.listFiles();
			
			if (root_subs != null && root_subs.length > 0) {
				for (File sub_item : root_subs) {
					String flag_path = new StringBuilder(String.valueOf(sub_item.getAbsolutePath())).append(File.separator).append(".bkapkFlag").toString();
					List backups = BackupRecord.readFlagFile(flag_path);
					
					if (null != backups && backups.size() > 0) {
						String backup_name = sub_item.getName();
						try {
							// Folder names are URL-decoded, so my%20backup shows as my backup; a
							// malformed escape keeps the raw name.
							backup_name = URLDecoder.decode(backup_name);
						} catch (IllegalArgumentException e) {
						}
						int backup_num = backups.size();
						long backup_size = BackupItemInfo.totalSize(backups);

						backupList.add(new BackupItemInfo(backup_name, backup_num, backup_size, flag_path, sub_item.getAbsolutePath()));
					}
				}
			}
		}

		if (backupList.size() <= 0) {
			this.launcher.callback.onEmpty();
			return;
		} else {
			this.launcher.callback.onLoaded(backupList);
			return;
		}
	}
	
}
