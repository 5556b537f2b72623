/*
 * Sends each download event with its original arguments to the manager's persistListener and then
 * to each entry of manager.listeners, in iteration order. Because the persist listener runs first,
 * its changes to the DownloadInfo (state, sizes, speed, removal from the downloading map) are
 * already made when the other listeners read it. A listener that throws stops delivery to every
 * listener after it.
 */
package co.jaldera.framework.utils.download;

/**
 * Forwards each event to the persist listener first, then to every
 * registered listener.
 */
final class DispatchingDownloadListener implements DownloadListener {
 
	final DownloadManager manager;
	DispatchingDownloadListener(DownloadManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onDownloadStart(DownloadInfo downloadInfo,
			long currentSize, long totalSize, int type, String mimeType,
			String fileName) {
		// For start events this is where the persist listener works out speed from the previous
		// report, before any registered listener reads getSpeedText.
		manager.persistListener.onDownloadStart(downloadInfo, currentSize, totalSize, type, mimeType, fileName);
		for (DownloadListener listener : manager.listeners) {
			listener.onDownloadStart(downloadInfo, currentSize, totalSize, type, mimeType, fileName);
		}
	}

	@Override
	public final void onPause(DownloadInfo downloadInfo) {
		manager.persistListener.onPause(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onPause(downloadInfo);
		}
	} 

	@Override
	public final void onCancel(DownloadInfo downloadInfo) {
		// The persist listener's onCancel also calls manager.notifyCancelled, so that call happens
		// before any registered listener gets onCancel.
		manager.persistListener.onCancel(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onCancel(downloadInfo);
		}
	} 

	@Override
	public final void onDownloadComplete(DownloadInfo downloadInfo) {
		manager.persistListener.onDownloadComplete(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onDownloadComplete(downloadInfo);
		}
	}
	 
	

	@Override
	public final void onWaiting(DownloadInfo downloadInfo) {
		manager.persistListener.onWaiting(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onWaiting(downloadInfo);
		}
	}

	@Override
	public final void onError(DownloadInfo downloadInfo) {
		manager.persistListener.onError(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onError(downloadInfo);
		}
	} 
	
	
	@Override
	public final void onInstalling(DownloadInfo downloadInfo) {
		manager.persistListener.onInstalling(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onInstalling(downloadInfo);
		}
	}
	
	@Override
	public final void onInstalled(DownloadInfo downloadInfo) {
		manager.persistListener.onInstalled(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onInstalled(downloadInfo);
		}
	}
	
	
	@Override
	public final void onFinished(DownloadInfo downloadInfo) {
		manager.persistListener.onFinished(downloadInfo);
		for (DownloadListener listener : manager.listeners) {
			listener.onFinished(downloadInfo);
		}
	} 
}
