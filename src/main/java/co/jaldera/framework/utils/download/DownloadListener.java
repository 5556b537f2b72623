package co.jaldera.framework.utils.download;

/**
 * Callback for various download event. 
 * 
 * @see DownloadInfo
 * @see DownloadManager
 */
public interface DownloadListener {
	/**
	 * A shared listener whose methods do nothing, used where a listener is required but nothing
	 * should react.
	 */
	static final DownloadListener DEFAULT = new NoOpDownloadListener();
	
	/**
	 * Notifies clients when download starts.
	 * 
	 * @param downloadInfo the unique key of the download.
	 * @param currentSize the bytes have downloaded.
	 * @param totalSize total bytes of the file.
	 */
	void onDownloadStart(DownloadInfo downloadInfo, long currentSize,
			long totalSize, int type, String mimeType,
			String fileName);

	/**
	 * Notifies clients when download pausing.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onPause(DownloadInfo downloadInfo);

	/**
	 * Notifies clients when download cancelled.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onCancel(DownloadInfo downloadInfo);

	 
	/**
	 * Notifies clients when download completed.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onDownloadComplete(DownloadInfo downloadInfo);
	

	/**
	 * Notifies clients when download is in waiting queue.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onWaiting(DownloadInfo downloadInfo);

	/**
	 * Notifies clients when download error occured.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onError(DownloadInfo downloadInfo);
	
	
	/**
	 * Notifies clients when the application is being installed.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onInstalling(DownloadInfo downloadInfo);
	
	
	/**
	 * Notifies clients when the application has been installed.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onInstalled(DownloadInfo downloadInfo);
	
	/**
	 * Notifies clients when download task finished.
	 * 
	 * @param downloadInfo the unique key of the download.
	 */
	void onFinished(DownloadInfo downloadInfo);

}
