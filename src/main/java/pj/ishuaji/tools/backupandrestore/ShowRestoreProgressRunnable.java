/*
 * Prepares ActRestoreSys for a restore: it sets the restore_detail status text and shows the
 * progress bar reset to 0 on a scale of 100.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import pj.ishuaji.R;

final class ShowRestoreProgressRunnable implements Runnable {
    final ActRestoreSys activity;
    private final TextView statusView;
    private final ProgressBar progressBar;

    ShowRestoreProgressRunnable(ActRestoreSys actRestoreSys, TextView textView, ProgressBar progressBar) {
        this.activity = actRestoreSys;
        this.statusView = textView;
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.statusView.setText(this.activity.getString(R.string.restore_detail));
        this.progressBar.setProgress(0);
        // A max of 100 fits the whole-percent values that RestoreProgressListener computes.
        this.progressBar.setMax(100);
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
