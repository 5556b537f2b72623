package pj.ishuaji.tools.backupandrestore;

/**
 * UI side of a system restore: each stage of the restore task is shown through one of these.
 */
interface RestoreFlowCallback {

    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadComplete();

    void onFlashStart();

    void onRestoreLaunched();

    void onFlashCancelled();

    void onScriptWritten();

    void onDownloadFailed();
}
