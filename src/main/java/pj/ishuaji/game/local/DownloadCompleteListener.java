/*
 * Download observer that reloads the local game list when a game task completes with Complete
 * status. Start, progress, error, pause and cancel events are ignored.
 */
package pj.ishuaji.game.local;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;

import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

/**
 * 下载完成通知
 */
final class DownloadCompleteListener implements DownloadObserver {
	final LocalGameController controller;

	DownloadCompleteListener(LocalGameController controller) {
		this.controller = controller;
	}

	@Override
	public final void onStart(DownloadTask task) {
		// do nothing
	}

	@Override
	public final void onProgress(DownloadTask task) {
		// do nothing
	}

	@Override
	public final void onComplete(DownloadTask task) {
		// Other task types, and completions with a different status, leave the list alone.
		if (DownloadManager.typeOf(task) == TaskType.Game) {
			if (task.status == DownloadStatus.Complete) {
				controller.loadGames();
			}
		}
	}

	@Override
	public final void onError(DownloadTask task) {
		// do nothing
	}

	@Override
	public final void onPause(DownloadTask task) {
		// do nothing
	}

	@Override
	public final void onCancel(DownloadTask task) {
		// do nothing
	}
}
