/*
 * Holds one grid entry's app data together with its download progress, and acts as a download
 * observer. matches accepts updates whose task id equals this item's id. update copies the current
 * and total sizes and the state from such an update, keeping the earlier state.
 * RefreshItemRunnable reads the view and position fields to redraw only this item's cell.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.download.DownloadObserver;
import co.jaldera.gamecenter.page.PageType;

final class DownloadItem implements DownloadObserver {
	View view;
	int position;
	long id;
	String appName;
	String savePath;
	String apkPath;
	String iconPath;
	String packageName;
	String sizeText;
	long downloadedBytes;
	long totalBytes;
	DownloadState status;

	/**
	 * Status before the last update, which update saves just before it overwrites status.
	 * Comparing it with status shows whether the state changed.
	 */
	DownloadState lastStatus;

	DownloadItem(long id, String appName, String savePath, String apkPath, String iconPath, String packageName,
			String sizeText, long downloadedBytes, long totalBytes, DownloadState status) {
		this.id = id;
		this.appName = appName;
		this.savePath = savePath;
		this.apkPath = apkPath;
		this.iconPath = iconPath;
		this.packageName = packageName;
		this.sizeText = sizeText;
		this.downloadedBytes = downloadedBytes;
		this.totalBytes = totalBytes;
		this.status = status;
	}

	/**
	 * Returns the page count from the response through ListParser. It is -1 when the response is
	 * invalid or has no integer pagenum.
	 */
	static int parsePageNum(String data) {
		PageType type = PageType.Unknown;
		switch (type) {
		case Home:

			break;

		case Unknown:

			break;
		}
		return ListParser.parsePageCount(data);
	}

	@Override
	public final void update(Object objUpdate) {
		// Callers must pass a DownloadInfo here and in matches; any other type throws
		// ClassCastException.
		DownloadInfo update = (DownloadInfo)objUpdate;
		downloadedBytes = update.getCurrentSize();
		totalBytes = update.getTotalSize();
		lastStatus = status;
		status = update.getState();
	}

	@Override
	public final boolean matches(Object objUpdate) {
		DownloadInfo update = (DownloadInfo)objUpdate;
		return id == update.getId();
	}
}
