package co.jaldera.framework.utils;

/**
 * Callback of a file download started by HttpUtils.downloadFile.
 */
public interface DownloadCallback {
	void onStart();

	/**
	 * @param speed bytes per second since the download started.
	 */
	void onProgress(long loaded, long total, int speed, String url, String localPath);

	void onSuccess();

	void onFailure(String msg);

	void onCancel();
}
