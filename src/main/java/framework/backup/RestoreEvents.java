package framework.backup;

public interface RestoreEvents {

    void onStart();

    void onProgress(int total);

    void onItem(int index, int total, BackupRecord record);

    void onNoSpace(long need, long available);

    void onError();

    void onComplete(int total);

    void onNoSdCard();

    void onUnroot();
}
