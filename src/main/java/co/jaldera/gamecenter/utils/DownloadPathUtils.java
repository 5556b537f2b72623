package co.jaldera.gamecenter.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the game center keeps the apk files it downloads.
 */
public final class DownloadPathUtils {

	private DownloadPathUtils() {
	}

	/**
	 * The apk path of a package; the same package always gets the same path.
	 */
	public static String getApkPath(String packageName) {
		File dir = new File(Environment.getExternalStorageDirectory(), "gamecenter/download");
		return new File(dir, packageName + ".apk").getAbsolutePath();
	}
}
