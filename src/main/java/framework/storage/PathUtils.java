package framework.storage;

import java.io.File;
import java.net.URLEncoder;

import pj.ishuaji.util.DeviceInfo;

public final class PathUtils {

	/**
	 * 在给定的根目录后拼接刷机包存储目录
	 *
	 * @param path 根目录，为 null 时返回 null
	 * @return 刷机包存储目录
	 */
	public static String getRomPath(String path) {
		// Appends the subdirectory without doubling the separator, so a root with or without a
		// trailing slash gives the same result, always ending in a slash.
		if (path != null)
			if (path.endsWith(File.separator))
				path += "ishuaji/rom/";
			else
				path += "/ishuaji/rom/";

		return path;
	}

	/**
	 * 在给定的根目录后拼接 clockworkmod 备份目录
	 *
	 * @param path 根目录，为 null 时返回 null
	 * @return 备份目录
	 */
	public static final String getBackupPath(String path) {

		if (path != null)
			if (path.endsWith(File.separator))
				path += "clockworkmod/backup/";
			else
				path += "/clockworkmod/backup/";

		return path;
	}

	/**
	 * Spaces and parentheses become underscores before URL encoding, so "A B(C)" becomes "A_B_C_".
	 */
	public static final String deviceName = URLEncoder.encode(DeviceInfo
			.getDeviceModel().replaceAll(" ", "_").replaceAll("\\(", "_")
			.replaceAll("\\)", "_"));

	public static final String RECOVERY_IMAGE_PATH = new StringBuilder()
			.append("/sdcard/ishuaji/.public/").append(deviceName)
			.append("_recovery.img").toString();
}
