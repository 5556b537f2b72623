/*
 * One backup found on storage, held as its decoded name, last-modified date, absolute path and
 * formatted size. listBackups scans the backup folder of every storage root and keeps the entries
 * that FlashUtils accepts as flash images. It returns them sorted by BackupNameComparator.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.storage.PathUtils;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.util.Utils;

/**
 * 代表备份列表中的一个实体
 * 
 *
 */
public final class BackupEntry implements Serializable {
    public final String name;
    public final String date;
    public final String path;
    public final String size;

	private BackupEntry(File f) {
		String decodedName = f.getName();
		try {
			// A malformed escape makes decode throw IllegalArgumentException, and the raw file
			// name is then kept.
			decodedName = URLDecoder.decode(decodedName);
		} catch (IllegalArgumentException e) {
		}
		name = decodedName;
		long time = f.lastModified();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the plus one. No part of the date is zero-padded,
        // and the string ends with a space.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        this.date = year + "-" + month + "-" + day + " ";
        this.path = f.getAbsolutePath();
        // f must be a listable directory, because the loop uses this array directly. Only files
        // directly inside it are counted, not the contents of subfolders.
        File[] files = f.listFiles();
        long s = 0;
        for (File file : files) {
        	// || binds tighter than ?:, so show is true only for a file that is neither a
        	// directory nor named with a leading dot.
        	boolean show = file.isDirectory()
        			|| file.getName().startsWith(".") ? false : true;
			if (show) {
				s += file.length();
			}
		}
		this.size = Utils.formatFileSize(s);
	}
	
	static final BackupEntry[] listBackups(Context context) {
			List<BackupEntry> bks = new LinkedList<BackupEntry>();
			FrameworkConfig.init(context);
			List<String> roots = FrameworkConfig.getStorageRoots();
			for (String r : roots) {
				String dir = PathUtils.getBackupPath(r);
				File dirFile = new File(dir);
				if (dirFile.exists() && dirFile.isDirectory()) {
					File[] files = dirFile.listFiles();
					for (File file : files) {
						if (FlashUtils.isFlashImage(file.getAbsolutePath())) {
							bks.add(new BackupEntry(file));
						}
					}
				}
			}
			
			// With no backups the result is an empty array, never null.
			BackupEntry[] backups = new BackupEntry[bks.size()];
			if (bks.size() > 0) {
				bks.toArray(backups);
				Arrays.sort(backups, new BackupNameComparator());
			}
			return backups;
	}
}
