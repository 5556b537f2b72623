package pj.ishuaji.tools.backupandrestore;

import framework.backup.BackupRecord;

import java.util.List;

final class BackupItemInfo {
    public final String name;
    public final int appCount;
    public final long size;
    public final String flagFilePath;
    public final String folderPath;

    BackupItemInfo(String name, int appCount, long size, String flagFilePath, String folderPath) {
        this.name = name;
        this.appCount = appCount;
        this.size = size;
        this.flagFilePath = flagFilePath;
        this.folderPath = folderPath;
    }

    /**
     * Sums BackupRecord sizes, so the list must hold BackupRecord or the cast fails; an empty list gives 0.
     */
    static long totalSize(List list) {
        long total = 0L;
        for (BackupRecord app : (List<BackupRecord>) list) {
            total += app.size;
        }
        return total;
    }
}
