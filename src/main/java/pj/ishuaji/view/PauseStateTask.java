/*
 * Runnable that puts a MenuItemView into its waiting state. It sets waiting, drops the item's
 * title from pendingTasks, shows only the secondary bar, hides the progress text and stops
 * listening, all without notifying eventListener.
 */
package pj.ishuaji.view;

import android.view.View;

final class PauseStateTask implements Runnable {
    final MenuItemView view;

    PauseStateTask(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.waiting = true;
        MenuItemView.pendingTasks.remove(this.view.bean.title);
        this.view.progressBar.setVisibility(View.GONE);
        this.view.secondaryProgressBar.setVisibility(View.VISIBLE);
        this.view.progressText.setVisibility(View.GONE);
        this.view.stopListening();
    }
}
