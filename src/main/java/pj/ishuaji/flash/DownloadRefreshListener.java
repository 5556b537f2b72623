/*
 * Reloads the owner's cache information whenever a download task starts, completes, fails, pauses
 * or is cancelled. Progress ticks cause no reload, so the frequent progress events never trigger
 * repeated cache scans.
 */
package pj.ishuaji.flash;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;

/** 通用下载刷新监听器：收到状态变更时重新加载缓存信息。 */
final class DownloadRefreshListener implements DownloadObserver {

	/**
	 * Controller whose loadCacheInfo is called on each non-progress event.
	 */
	final FlashController owner;

	DownloadRefreshListener(FlashController owner) {
		this.owner = owner;
	}

	@Override
	public final void onStart(DownloadTask task) {
		owner.loadCacheInfo();
	}

	@Override
	public final void onProgress(DownloadTask task) {
	}

	@Override
	public final void onComplete(DownloadTask task) {
		owner.loadCacheInfo();
	}

	@Override
	public final void onError(DownloadTask task) {
		owner.loadCacheInfo();
	}

	@Override
	public final void onPause(DownloadTask task) {
		owner.loadCacheInfo();
	}

	@Override
	public final void onCancel(DownloadTask task) {
		owner.loadCacheInfo();
	}
}
