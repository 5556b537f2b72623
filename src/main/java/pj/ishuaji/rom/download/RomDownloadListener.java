/*
 * Download observer that acts only when a task finishes: when a ROM-type task completes, it asks
 * its RomDownloader to reread the downloaded list. Every other event is ignored.
 */
package pj.ishuaji.rom.download;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

/**
 * 下载监听器 
 */
final class RomDownloadListener implements DownloadObserver {
	final RomDownloader owner;

	RomDownloadListener(RomDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void onStart(DownloadTask task) {
	}

	@Override
	public final void onProgress(DownloadTask task) {
	}

	// ROM包下载完成后重新读取列表
	@Override
	public final void onComplete(DownloadTask task) {
		// Both checks are needed. A completion call for another task type, or one whose status is
		// not Complete, must not trigger a reload. Each reload starts a new thread.
		if (task.status == DownloadStatus.Complete && DownloadManager.typeOf(task) == TaskType.Rom) {
			owner.loadRomList();
		}
	}

	@Override
	public final void onError(DownloadTask task) {
	}

	@Override
	public final void onPause(DownloadTask task) {
	}

	@Override
	public final void onCancel(DownloadTask task) {
	}

}
