/*
 * Adapter that forwards ApkBackupTask events to the StatusCallback held in the owning
 * BackupStarter's context. Progress reports carry the backup's name and the item position, and a
 * per-app error forwards the counts and the app name. Storage, SD card, root and unknown failures
 * map to ErrorReason values. Completion also stores the current time as the last APK backup time.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.backup.ApkBackupListener;
import framework.backup.ApkBackupResult;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;

final class BackupListener implements ApkBackupListener {
    private final String backupName;
    final BackupStarter owner;

    BackupListener(BackupStarter parameter, String name) {
        this.owner = parameter;
        this.backupName = name;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int itemPosition) {
        owner.context.callback.onItem(this.backupName, itemPosition);
    }

    @Override
    public final void onError(int successCount, int requestedCount, ApkBackupResult backupResult) {
        BackupContext context2 = this.owner.context;
        // Reports through onPhase, not onError, passing the success count, the requested count and
        // the failed app's name.
        context2.callback.onPhase(successCount, requestedCount, backupResult.appName);
    }

    @Override
    public final void onLowStorage(long totalSize, long currentSize) {
        BackupContext backupContext = this.owner.context;
        // Both sizes are boxed into the varargs, total size first and current size second.
        backupContext.callback.onError(ErrorReason.NoStorage, Long.valueOf(totalSize), Long.valueOf(currentSize));
    }

    @Override
    public final void onUnknownError() {
        BackupContext context = this.owner.context;
        context.callback.onError(ErrorReason.Unknown);
    }

    @Override
    public final void onComplete(int requestedCount) {
        BackupContext context = this.owner.context;
        context.callback.onProgress(requestedCount);
        AppSettings instance = SharedPrefsSettings.getInstance(context.activity);
        long currentTimeMillis = System.currentTimeMillis();
        instance.setLastBackupApkTime(currentTimeMillis);
    }

    @Override
    public final void onNoSdCard() {
        BackupContext backupContext = this.owner.context;
        backupContext.callback.onError(ErrorReason.NoSDCard);
    }

    @Override
    public final void onUnroot() {
        BackupContext backupContext = this.owner.context;
        backupContext.callback.onError(ErrorReason.Unroot);
    }
}
