/*
 * Implements every DownloadListener callback with an empty body and keeps no state. This lets the
 * one shared DownloadListener.DEFAULT stand in wherever no listener is given, so callers can fire
 * any event without a null check and nothing happens.
 */
package co.jaldera.framework.utils.download;

/**
 * A <code>NoOpDownloadListener</code> is a dummy implementation of {@link DownloadListener}, 
 * which can be an strategy of <code>null</code> {@link DownloadListener} clients.
 */
final class NoOpDownloadListener implements DownloadListener {

	@Override
	public final void onDownloadStart(DownloadInfo downloadInfo,
			long currentSize, long totalSize, int type, String mimeType,
			String fileName) {
	}

	@Override
	public final void onPause(DownloadInfo downloadInfo) {
	} 

	@Override
	public final void onCancel(DownloadInfo downloadInfo) {
	} 

	@Override
	public final void onDownloadComplete(DownloadInfo downloadInfo) {
	}
	
	

	@Override
	public final void onWaiting(DownloadInfo downloadInfo) {
	}

	@Override
	public final void onError(DownloadInfo downloadInfo) {
	} 
	
	
	@Override
	public final void onInstalling(DownloadInfo downloadInfo) {
	}
	
	@Override
	public final void onInstalled(DownloadInfo downloadInfo) {
	}
	
	
	@Override
	public final void onFinished(DownloadInfo downloadInfo) {
	}
}
