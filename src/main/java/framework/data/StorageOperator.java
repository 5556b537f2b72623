package framework.data;

import android.os.Environment;
import android.os.StatFs;

public final class StorageOperator {

    private static final long MB = 1024 * 1024;

    private static StorageOperator sInstance;

    private StorageOperator() {
    }

    public static StorageOperator getInstance() {
        if (sInstance == null) {
            sInstance = new StorageOperator();
        }
        return sInstance;
    }

    public final StorageInfo getStorageInfo() {
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        long total = 0;
        long free = 0;
        try {
            final StatFs fs = new StatFs(path);
            total = fs.getTotalBytes() / MB;
            free = fs.getAvailableBytes() / MB;
        } catch (IllegalArgumentException e) {
            // An unmounted path reports no space.
        }
        return new StorageInfo(path, total, total - free, free);
    }
}
