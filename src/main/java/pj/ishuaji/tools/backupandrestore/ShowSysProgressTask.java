/*
 * A runnable that puts ActBackupSys into its progress state: it shows the start text in the given
 * status view and makes the given bar visible, reset to 0 out of 100.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class ShowSysProgressTask implements Runnable {

    ShowSysProgressTask(final ActBackupSys activity, final TextView tvStatus2,
            final ProgressBar pbStatus2) {
        this.activity = activity;
        statusView = tvStatus2;
        progressBar = pbStatus2;
    }

    final ActBackupSys activity;
    private final TextView statusView;
    private final ProgressBar progressBar;

    @Override
    public void run() {
        statusView.setText(activity.getString(R.string.backup_status_start));
        // A maximum of 100 lets later percent values be set directly as progress.
        progressBar.setMax(100);
        // The bar is reset to 0 before it becomes visible, so no leftover value from an earlier
        // run is shown.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }
}
