/*
 * Holds one app row's display fields, fixed at construction, together with its mutable download
 * sizes, progress text and task state. As a DownloadObserver, update copies those values from a
 * DownloadInfo whose id equals this item's id, and keeps the prior state in previousTask.
 * fetchItems turns a list response into items by passing the JSON and the DownloadManager's
 * current tasks to NetAppParser. buildTask creates the download task that DownloadClickListener
 * adds and starts.
 */
package co.jaldera.gamecenter.view.common.list;

import android.text.TextUtils;
import android.view.View;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.download.DownloadObserver;
import co.jaldera.gamecenter.utils.DownloadPathUtils;
import co.jaldera.gamecenter.utils.DownloadTaskFactory;
import co.jaldera.gamecenter.utils.FileType;

import java.util.List;

public final class NetAppItem implements DownloadObserver {
	public final long id;
	public final String name;
	public final String packageName;
	public final String iconPath;
	public final int rating;
	public final String apkPath;
	public final String infoText;
	public final String commentText;
	public long downloadedBytes;
	public long totalBytes;
	public DownloadState taskState;
	public String progressText = "计算中";

	public DownloadState previousTask;

	public NetAppItem(long id, String name, String packageName,
			String catalogName, String iconPath, String comment,
			String downloadWeek, int rating, String packageSize, String path,
			long downloadedBytes, long totalBytes, DownloadState taskState) {
		super();
		this.id = id;
		this.name = name;
		this.packageName = packageName;
		this.iconPath = iconPath;
		// Wraps the comment count in parentheses, e.g. "12" becomes "(12)"; a null count becomes
		// "(null)".
		this.commentText = "(" + comment + ")";
		this.rating = rating;
		this.apkPath = path;
		this.downloadedBytes = downloadedBytes;
		this.totalBytes = totalBytes;
		this.taskState = taskState;
		// Joins category, package size and weekly downloads with " | ", e.g. "Puzzle | 12M | 300".
		this.infoText = catalogName + " | " + packageSize + " | "
				+ downloadWeek;
	}

	public static List<NetAppItem> fetchItems(String json,
			Category category) {
		List<DownloadInfo> tasks = DownloadManager
				.getInstance(GameCenterApp.instance).getTasks();
		switch (CategoryOrdinals.getOrdinals()[category
				.ordinal()]) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 11:
			break;
		default:
			break;
		}

		return NetAppParser.parseItems(json, tasks);
	}

	/**
	 * A null info or a different id returns false, so notifications for other apps leave this item
	 * untouched.
	 */
	private boolean matches(DownloadInfo info) {
		return info != null && this.id == info.getId();
	}

	public final DownloadInfo buildTask() {
		String path = DownloadPathUtils.getApkPath(this.packageName);
		DownloadInfo info = DownloadTaskFactory.create(this.id, this.name,
				this.apkPath, FileType.Apk, path, this.iconPath,
				this.packageName);
		return info;
	}

	@Override
	public final void update(Object obj) {
		// The cast throws ClassCastException if the observed object is not a DownloadInfo.
		DownloadInfo info = (DownloadInfo) obj;
		if (matches(info)) {
			// Saved before taskState is overwritten, so the state from before this update stays
			// available.
			this.previousTask = this.taskState;
			this.taskState = info.getState();
			this.totalBytes = info.getTotalSize();
			this.downloadedBytes = info.getCurrentSize();
			if (!TextUtils.isEmpty(info.getMimeType())
					&& !TextUtils.isEmpty(info.getFileName())) {
				this.progressText = String.format("%s(剩余%s)", info
						.getMimeType(), info.getFileName());
			} else {
				this.progressText = "计算中";
			}
		}
	}

	@Override
	public final boolean matches(Object obj) {
		// Same cast as in update: a non-DownloadInfo argument throws instead of returning false.
		return matches((DownloadInfo) obj);
	}

	public View itemView;
	public int position;
}
