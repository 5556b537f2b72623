/*
 * Keeps each DownloadInfo's state, sizes and speed in step with download events, and writes infos
 * that already have a database row through the manager's dao. Pause, cancel, complete and error
 * also remove the info from manager.downloading under DownloadManager.lock; that map is keyed by
 * type and id through DownloadInfo's equals and hashCode.
 */
package co.jaldera.framework.utils.download;

import java.sql.SQLException;

/**
 * A <code>PersistDownloadListener</code> listen to a series event of the lifecycle
 * of a download task, and persist the task info to the database.
 */
final class PersistDownloadListener implements DownloadListener {
	final DownloadManager manager;

	PersistDownloadListener(DownloadManager manager) {
		this.manager = manager;
	}

	/**
	 * Infos still holding the -1024 local id are skipped. A failed update is only printed, so the
	 * state in memory can be ahead of the row.
	 */
	private void persist(DownloadInfo downloadInfo) {
		if (null != downloadInfo && downloadInfo.isSaved()) {
			try {
				manager.dao.update(downloadInfo);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onPause(DownloadInfo downloadInfo) {
		synchronized (DownloadManager.lock) {
			// A pause for a download that is no longer in the map only resets its state to Unknown
			// and writes nothing.
			if (manager.downloading.containsKey(downloadInfo)) {
				downloadInfo.setState(DownloadState.Pause);
				manager.downloading.remove(downloadInfo);

				persist(downloadInfo);
			} else {
				downloadInfo.setState(DownloadState.Unknown);
			}
		}
	} 

	@Override
	public final void onDownloadStart(DownloadInfo downloadInfo,
			long currentSize, long totalSize, int type, String mimeType,
			String fileName) {
		long now = System.currentTimeMillis();
		// Speed is the byte gain since the last report, scaled to one second: 300000 more bytes
		// after 1500 ms gives 300000*1000/1500 = 200000 B/s. The first report (reportTime 0) or a
		// clock that has not advanced leaves speed unchanged, which also avoids dividing by zero.
		if (downloadInfo.reportTime > 0 && now > downloadInfo.reportTime) {
			downloadInfo.speed = (currentSize - downloadInfo.currentSize) * 1000 / (now - downloadInfo.reportTime);
		}
		downloadInfo.reportTime = now;
		downloadInfo.currentSize = currentSize;
		downloadInfo.totalSize = totalSize;
		downloadInfo.mimeType = mimeType;
		downloadInfo.fileName = fileName;

		downloadInfo.setState(DownloadState.Downloading);
		persist(downloadInfo);
	}

	@Override
	public final void onCancel(DownloadInfo downloadInfo) {  
		downloadInfo.setState(DownloadState.Unknown);
		synchronized (DownloadManager.lock) {
			manager.downloading.remove(downloadInfo);
		}

		manager.notifyCancelled(downloadInfo);
	} 

	@Override
	public final void onDownloadComplete(DownloadInfo downloadInfo) {
		synchronized (DownloadManager.lock) {
			manager.downloading.remove(downloadInfo);
		}
		// Progress is forced to full so that the sizes shown by getSizeText match.
		downloadInfo.currentSize = downloadInfo.totalSize;
		downloadInfo.setState(DownloadState.Complete);
		persist(downloadInfo);
	} 
	
	@Override
	public final void onWaiting(DownloadInfo downloadInfo) {
		downloadInfo.setState(DownloadState.Waiting);
		persist(downloadInfo);
	}

	@Override
	public final void onError(DownloadInfo downloadInfo) {
		synchronized (DownloadManager.lock) {
			manager.downloading.remove(downloadInfo); 
		}

		downloadInfo.setState(DownloadState.Unknown);
	} 
	
	
	@Override
	public final void onInstalling(DownloadInfo downloadInfo) {
		downloadInfo.setState(DownloadState.Installing); 
		persist(downloadInfo);
	}
	
	@Override
	public final void onInstalled(DownloadInfo downloadInfo) {
		downloadInfo.setState(DownloadState.Complete);
		persist(downloadInfo);
	}
	
	
	@Override
	public final void onFinished(DownloadInfo downloadInfo) {
		downloadInfo.setState(DownloadState.Complete);
		persist(downloadInfo); 
	}
}
