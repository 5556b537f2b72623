package pj.ishuaji.tools.backupandrestore;

/**
 * UI side of a system backup: each stage of the backup task is shown through one of these.
 */
interface BackupCallback {

	void showPreparing();

	void showProgress(int progress);

	void showReady();

	void showRestoreStart();

	void showFailure();

	void showCancelled();

	void showFlashing();

	void showFinished();
}
