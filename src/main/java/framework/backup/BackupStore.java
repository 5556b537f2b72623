package framework.backup;

import java.io.File;
import java.util.List;

/**
 * The app backups kept under /sdcard/ishuaji/bkapk/, one folder per backup.
 */
public final class BackupStore {

    static final String ROOT = "/sdcard/ishuaji/bkapk/";

    private BackupStore() {
    }

    public static void init() {
        new File(ROOT).mkdirs();
    }

    /**
     * flagPath is the backup folder's .bkapkFlag file; a missing one gives null.
     */
    public static List listRecords(String flagPath) {
        return BackupRecord.readFlagFile(flagPath);
    }
}
