/*
 * Runnable that clears waiting and then shows a MenuItemView's progress without any checks. It
 * performs the same display step as NetworkCheckTask, minus the network, storage and waiting
 * conditions.
 */
package pj.ishuaji.view;

import android.view.View;

final class ProgressVisibilityTask implements Runnable {
    final MenuItemView view;
    private final int progress;

    ProgressVisibilityTask(MenuItemView view2, int progress2) {
        this.view = view2;
        this.progress = progress2;
    }

    @Override
    public final void run() {
        this.view.waiting = false;
        // For example, 0 shows the secondary bar and hides the main one, while 40 shows the main
        // bar. The main bar's value is set in both cases.
        if (this.progress == 0) {
            this.view.secondaryProgressBar.setVisibility(View.VISIBLE);
            this.view.progressBar.setVisibility(View.GONE);
        } else {
            this.view.secondaryProgressBar.setVisibility(View.GONE);
            this.view.progressBar.setVisibility(View.VISIBLE);
        }
        this.view.progressText.setVisibility(View.GONE);
        this.view.progressBar.setProgress(this.progress);
    }
}
