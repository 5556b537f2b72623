package framework.backup;

public interface ApkBackupListener {

    void onStart();

    void onProgress(int total);

    void onError(int current, int total, ApkBackupResult result);

    void onLowStorage(long totalSize, long currentSize);

    void onUnknownError();

    void onComplete(int total);

    void onNoSdCard();

    void onUnroot();
}
