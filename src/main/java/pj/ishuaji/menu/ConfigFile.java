/*
 * Builds the path of config.xml inside the app's internal files directory, and holds a static,
 * writable timeout of 120000 ms (two minutes).
 */
package pj.ishuaji.menu;

import android.content.Context;

import java.io.File;

final class ConfigFile {

	private static final String FILENAME = "config.xml";

	/**
	 * 获取配置文件的路径
	 */
	static String getConfigPath(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append(context.getFilesDir().getAbsolutePath());
		sb.append(File.separator);
		sb.append(FILENAME);

		return sb.toString();
	}

	static long timeoutMillis = 2 * 60 * 1000;
}
