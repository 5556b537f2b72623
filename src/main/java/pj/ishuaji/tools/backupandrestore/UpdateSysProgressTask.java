/*
 * A runnable that sets the given ActBackupSys progress bar to a percent captured at construction,
 * so a worker thread can create it and let the UI thread apply it.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;

final class UpdateSysProgressTask implements Runnable {

    UpdateSysProgressTask(final ActBackupSys activity,
            final ProgressBar pbStatus2, final int percent) {
        this.activity = activity;
        progressBar = pbStatus2;
        this.percent = percent;
    }

    final ActBackupSys activity;
    private final ProgressBar progressBar;
    private final int percent;

    @Override
    public void run() {
        // With the maximum of 100 set by ShowSysProgressTask, a percent of 45 fills 45 of 100.
        // ProgressBar clamps values outside 0 to max.
        progressBar.setProgress(percent);
    }
}
