package pj.ishuaji.tools.backupandrestore;

import framework.backup.BackupRecord;

import java.util.List;

final class BackupItemInfo {
    public final String name;
    public final int versionCode;
    public final long size;
    public final String path;
    public final String checksum;

    BackupItemInfo(String str, int i, long j, String str2, String str3) {
        this.name = str;
        this.versionCode = i;
        this.size = j;
        this.path = str2;
        this.checksum = str3;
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
