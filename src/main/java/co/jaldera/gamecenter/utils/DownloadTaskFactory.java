package co.jaldera.gamecenter.utils;

import co.jaldera.framework.utils.download.DownloadInfo;

/**
 * Builds the download record of an app. The icon goes into extra, the package into extra2.
 */
public final class DownloadTaskFactory {

	private DownloadTaskFactory() {
	}

	public static DownloadInfo create(long id, String name, String url, FileType type, String path,
			String iconPath, String packageName) {
		DownloadInfo info = new DownloadInfo();
		info.id = id;
		info.name = name;
		info.url = url;
		info.type = type.ordinal();
		info.path = path;
		info.extra = iconPath;
		info.extra2 = packageName;
		return info;
	}
}
