/*
 * Holds the app's fixed storage directory paths as strings. All of them are computed once, when
 * the class is first loaded, from the external storage root at that moment. Most sit under a base
 * folder named ishuaji; postDir nests inside cacheDir, while dcimDir, audioDir and mediaDir sit
 * directly under the storage root. Every path ends with a separator, so callers can append a file
 * name directly.
 */
package pj.ishuaji.core;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
	/**
	 * Nothing here creates these directories; they are only path strings.
	 */
	private static final String baseDir = Environment
			.getExternalStorageDirectory()
			.toString() + File.separator + "ishuaji" + File.separator;
	public static final String cacheDir = baseDir + "cache" + File.separator;
	public static final String unlockerDir = baseDir + "unlocker" + File.separator;
	public static final String wallpaperDir = baseDir + "wallpaper" + File.separator;
	public static final String apkDir = baseDir + "apk" + File.separator;
	public static final String tmpDir = baseDir + "tmp" + File.separator;
	public static final String bootanimBackupDir = baseDir + "bootanim_bk" + File.separator;
	public static final String bootanimDir = baseDir + "bootanim" + File.separator;
	public static final String fontDir = baseDir + "font" + File.separator;
	public static final String fontBackupDir = baseDir + "font_bk" + File.separator;
	public static final String ringtoneDir = baseDir + "ringtone" + File.separator;
	public static final String attachmentDir = baseDir + "attachment" + File.separator;
	public static final String ringtoneListenDir = baseDir + "ringtonelisten" + File.separator;
	public static final String configDir = baseDir + "config" + File.separator;
	public static final String postDir = cacheDir + "post" + File.separator;
	public static final String templateDir = baseDir + "template" + File.separator;
	public static final String dcimDir = Environment
			.getExternalStorageDirectory()
			.toString() + File.separator + "DCIM" + File.separator;
	public static final String audioDir = Environment
			.getExternalStorageDirectory()
			.toString() + File.separator + "Audio" + File.separator;
	public static final String mediaDir = Environment
			.getExternalStorageDirectory()
			.toString() + File.separator + "Media" + File.separator;
}
