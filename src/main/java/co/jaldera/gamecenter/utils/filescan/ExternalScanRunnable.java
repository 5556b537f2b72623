/*
 * Runs a FileScanTask over the external storage directory and wraps it in listener callbacks:
 * start first, then either cancelled or finished.
 */
package co.jaldera.gamecenter.utils.filescan;

import android.os.Environment;

import java.io.File;

public final class ExternalScanRunnable implements Runnable {

    final FileScanTask scanTask;
    
    public ExternalScanRunnable(FileScanTask task) {
        this.scanTask = task;
    }

    @Override
    public final void run() {
        scanTask.listener.onScanStart();
        File sdPath = Environment.getExternalStorageDirectory();
        if (sdPath.exists() && sdPath.isDirectory()) {
            scanTask.scanDirectory(sdPath);
        }

        // If storage is missing, no files are scanned, but start and an end callback are still
        // sent.
        if (scanTask.cancelled) {
            scanTask.listener.onScanCancelled();
        } else {
            scanTask.listener.onScanFinished();
        }
    }

}
