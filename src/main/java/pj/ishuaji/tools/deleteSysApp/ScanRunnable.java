package pj.ishuaji.tools.deleteSysApp;

import java.io.File;
import java.util.List;

final class ScanRunnable implements Runnable {
    final SystemAppScanner scanner;

    ScanRunnable(SystemAppScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep((long) 500);
        } catch (InterruptedException e) {
        }
        SystemAppScanner scanner = this.scanner;
        File dir = new File("/sdcard/ishuaji/backup/systemapp/");
        boolean exists = dir.exists();
        if (!exists) {
            dir.mkdirs();
        }
        SystemAppScanner.backupFiles = dir.listFiles(new ApkFilter(scanner));
        List scan = this.scanner.scanBackupApps();
        this.scanner.callback.onListLoaded(scan);
    }
}
