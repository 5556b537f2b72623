/*
 * Snapshot of one saved download as a list row, which is also a DownloadObserver. fromDownload
 * builds rows with fixed identity fields, and update refreshes the size, state and status line
 * from a DownloadInfo only when its id equals taskId.
 */
package co.jaldera.gamecenter.view.manager;

import android.text.TextUtils;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.download.DownloadObserver;

public final class DownloadItem implements DownloadObserver {

	private DownloadItem(long id, String name, String url, String path,
			String key, String extra, long downloaded, long totalSize, DownloadState state) {
		this.taskId = id;
		this.name = name;
		this.url = url;
		this.path = path;
		this.key = key;
		this.extra = extra;
		this.downloaded = downloaded;
		this.total = totalSize;
		this.state = state;
	}
	
	static DownloadItem fromDownload(DownloadInfo info) {
		// Returns null for a null DownloadInfo, an unsaved one, or one with an empty extra. The
		// extra becomes key and extra2 becomes extra.
		boolean validated = info != null && info.isSaved() && !TextUtils.isEmpty(info.getExtra());
		return validated ? new DownloadItem(info.getId(), info.getName(), info.getUrl(), info.getPath(),
				info.getExtra(), info.getExtra2(), info.getCurrentSize(), info.getTotalSize(), info.getState()) : null;
	}
	
	private boolean matches(DownloadInfo info) {
		return info != null && taskId == info.getId();
	}

	final long taskId;
	
	final String name;
	final String url;
	final String path;
	final String key;
	final String extra;
	
	long downloaded;
	long total;
	DownloadState state;
	
	/**
	 * Placeholder status shown until update sees both a mime type and a file name.
	 */
	String statusText = "计算中";

	@Override
	public final void update(Object d) {
		// The cast is unchecked, so an argument that is not a DownloadInfo throws
		// ClassCastException.
		DownloadInfo info = (DownloadInfo) d;
		if(matches(info)) {
			downloaded = info.getCurrentSize();
			total = info.getTotalSize();
			state = info.getState();
			
			if(!TextUtils.isEmpty(info.getMimeType()) && !TextUtils.isEmpty(info.getFileName())) {
				// For example, mime type "A" and file name "B" give "A(B)"; if either is empty,
				// the status falls back to the placeholder.
				statusText = String.format("%s(%s)", info.getMimeType(), info.getFileName());
			} else {
				statusText = "计算中";
			}
		}
	}
	
	@Override
	public final boolean matches(Object obj) {
		DownloadInfo info = (DownloadInfo) obj;
		return matches(info);
	}

}
