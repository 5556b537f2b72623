/*
 * Callbacks for backup progress, per-app results, failures by BackupErrorType, and completion.
 */
package pj.ishuaji.tools.backupandrestore;

/**
 * 封装主线程的操作
 * 
 *
 */
interface BackupProgressListener {
	void onProgress(int position);
	void onResult(int successCount, int failCount, String lastAppName);
	void onFailure(BackupErrorType errorType, Object... args);
	void onComplete(int requestedCount);
}
