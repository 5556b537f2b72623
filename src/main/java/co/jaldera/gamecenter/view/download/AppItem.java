/*
 * Holds one app's listing data plus its live download progress, and observes download updates for
 * it. update() accepts only a DownloadInfo whose id equals appId. It copies that record's sizes,
 * state and two texts. It then promotes the state to Complete when the package is installed or the
 * APK file at packageKey exists. statusText joins the two texts for display.
 */
package co.jaldera.gamecenter.view.download;

import android.text.TextUtils;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.download.DownloadObserver;

import java.io.File;

final class AppItem implements DownloadObserver {

	/**
	 * Taken from the server's apppath field; passed to DownloadTaskFactory when a new download is
	 * created.
	 */
	final String apkPath;
	final String appSize;
	final String packageName;
	final String iconUrl;
	final String appName;
	final String catalogName;
	final String description;
	/**
	 * Local APK path from DownloadPathUtils.getApkPath. Its existence marks the item complete, and
	 * it is the file handed to install.
	 */
	final String packageKey;
	final int rating;
	final int appId;
	/**
	 * Placeholder label, kept until an update sees both texts non-empty.
	 */
	public String statusText = "计算中";
	long currentBytes;
	long totalBytes;
	DownloadState status;
	/**
	 * Copied from getMimeType() on each matching update; it is also the first part of statusText.
	 */
	public String progressText;
	public String remainingText;

	public AppItem(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, int paramInt1,
			int paramInt2, String paramString8) {

		this.apkPath = paramString1;
		this.appSize = paramString2;
		this.packageName = paramString3;
		this.iconUrl = paramString4;
		this.appName = paramString5;
		this.catalogName = paramString6;
		this.description = paramString7;
		this.rating = paramInt1;
		this.appId = paramInt2;
		this.packageKey = paramString8;
	}

	/**
	 * A null record, or one with a different id, belongs to another download and is ignored.
	 */
	private boolean matches(DownloadInfo paramDownloadInfo) {
		return (paramDownloadInfo != null)
				&& (paramDownloadInfo.getId() == appId);
	}

	@Override
	public final void update(Object paramObject) {
		DownloadInfo localDownloadInfo = (DownloadInfo) paramObject;
		if (matches(localDownloadInfo)) {
			this.currentBytes = localDownloadInfo.getCurrentSize();
			this.totalBytes = localDownloadInfo.getTotalSize();
			this.status = localDownloadInfo.getState();
			this.progressText = localDownloadInfo.getMimeType();
			this.remainingText = localDownloadInfo.getFileName();
			// These checks run after the state is copied, so either one overrides Downloading or
			// Pause with Complete. An exception from them keeps the copied state.
			try {
				if (AppUtils.isInstalled(GameCenterApp.instance,
						this.packageName))
					this.status = DownloadState.Complete;
				if (new File(this.packageKey).exists())
					this.status = DownloadState.Complete;
			} catch (Exception localException) {
			}
			// For example, texts 1.2MB/s and 3 min give "1.2MB/s(剩余3 min)". If either text is null
			// or empty, the placeholder comes back.
			if ((!TextUtils.isEmpty(localDownloadInfo.getMimeType()))
					&& (!TextUtils.isEmpty(localDownloadInfo.getFileName()))) {
				this.statusText = String.format("%s(剩余%s)",
						localDownloadInfo.getMimeType(),localDownloadInfo.getFileName());
			} else {
				this.statusText = "计算中";
			}
		}
	}

	@Override
	public final boolean matches(Object paramObject) {
		// The argument is cast without a check, so a non-DownloadInfo argument throws
		// ClassCastException.
		return matches((DownloadInfo) paramObject);
	}
}
