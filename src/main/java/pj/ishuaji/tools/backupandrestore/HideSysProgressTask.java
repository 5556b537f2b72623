/*
 * A runnable that hides the given progress bar of ActBackupSys.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ProgressBar;

final class HideSysProgressTask implements Runnable {

    HideSysProgressTask(final ActBackupSys activity,
            final ProgressBar pbStatus2) {
        this.activity = activity;
        progressBar = pbStatus2;
    }

    final ActBackupSys activity;
    private final ProgressBar progressBar;

    @Override
    public void run() {
        // GONE also frees the bar's layout space, unlike INVISIBLE, so the surrounding views close
        // the gap.
        progressBar.setVisibility(View.GONE);
    }
}
