/*
 * Serializable description of one ROM zip or directory: decoded name, absolute path, formatted
 * modification time, formatted size and type. listRomsIn scans a directory, keeps readable zips
 * and optionally readable directories, and skips dot names. It sorts the result with
 * RomFileComparator so zips come first.
 */
package pj.ishuaji.flash.rom;

import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.util.Utils;

public final class RomFileInfo implements Serializable {
	
	final String fileName;
	final String filePath;
	final String modifiedDate;
	final String fileSize;
	final RomFileType type;
	
	private RomFileInfo(File file) {
		String name = file.getName();
		String decodedName;
		try {
			// URLDecoder turns '+' into a space and %xx escapes into characters. A malformed
			// escape throws IllegalArgumentException, and the raw name is kept.
			decodedName = URLDecoder.decode(name);
		} catch (IllegalArgumentException e) {
			decodedName = name;
		}
		fileName = decodedName;
		filePath = file.getAbsolutePath();
		
		long modifiedTime = file.lastModified();
		StringBuilder buffer = new StringBuilder();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(modifiedTime));
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1; // 从0 - 11
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		
		// Month and day are not padded while hour and minute are, so 9 hours 5 minutes shows as
		// 09:05.
		buffer.append(year + "-" + month + "-" + day + " ");
		if (hour < 10) {
			buffer.append("0" + hour);
		} else {
			buffer.append(hour);
		}
		buffer.append(":");
		if (minute < 10) {
			buffer.append("0" + minute);
		} else {
			buffer.append(minute);
		}
		modifiedDate = buffer.toString();
		
		long size = 0;
		// Directories get size 0, which is still formatted.
		if (!file.isDirectory()) {
		    size = file.length();
		}
		fileSize = Utils.formatFileSize(size);
		if (file.isDirectory()) {
			type = RomFileType.DIRECTORY;
		} else {
			type = RomFileType.ROMZIP;
		}
	}
	
	public static RomFileInfo fromZipPath(String path) {
		File file = new File(path);
		// This suffix test is case-sensitive, unlike listRomsIn, which lowercases names. Anything
		// else gives null.
		if (file.exists() && file.getName().endsWith(".zip")) {
			return new RomFileInfo(file);
		}
		return null;
	}
	
	static RomFileInfo[] listRomsIn(String dir, boolean skipDirs) {
		List<RomFileInfo> roms = new LinkedList<RomFileInfo>();
		File root = new File(dir);
		if (root.isDirectory()) {
			File [] files = root.listFiles();
			// listFiles() returns null when the directory cannot be read
			if (files != null) {
				for (File file : files) {
					if (file.getName().startsWith(".")) {
						continue;
					}
					if (file.isDirectory()) {
						// Directories are kept only when skipDirs is false and they are readable.
						// listRomsInDir always passes false.
						if (!skipDirs && file.canRead()) {
							roms.add(new RomFileInfo(file));
						}
					} else if (file.getName().toLowerCase().endsWith(".zip") && file.canRead()) {
						roms.add(new RomFileInfo(file));
					}
				}
			}
		}
		RomFileInfo[] ret = new RomFileInfo[roms.size()];
		roms.toArray(ret);
		Arrays.sort(ret, new RomFileComparator());
		return ret;
	}
	
	static RomFileInfo[] listRomsInDir(String dir) {
		return listRomsIn(dir, false);
	}
}
