/*
 * Sets a progress bar to a value fixed at construction, so the update can be queued to the thread
 * that owns the view.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;

final class SetProgressRunnable implements Runnable {
    final ActRestoreSys activity;
    private final ProgressBar progressBar;
    private final int progress;

    SetProgressRunnable(ActRestoreSys actRestoreSys, ProgressBar progressBar, int i) {
        this.activity = actRestoreSys;
        this.progressBar = progressBar;
        this.progress = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.progressBar.setProgress(this.progress);
    }
}
