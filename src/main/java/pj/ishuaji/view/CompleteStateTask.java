/*
 * Runnable that moves a MenuItemView into its finished state. It clears waiting, drops the item's
 * title from the shared static pendingTasks, shows the progress text instead of the progress bar,
 * calls eventListener.onComplete and then stops listening.
 */
package pj.ishuaji.view;

import android.view.View;

final class CompleteStateTask implements Runnable {
    final MenuItemView view;

    CompleteStateTask(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.waiting = false;
        MenuItemView.pendingTasks.remove(this.view.bean.title);
        this.view.progressBar.setVisibility(View.GONE);
        this.view.progressText.setVisibility(View.VISIBLE);
        this.view.eventListener.onComplete();
        this.view.stopListening();
    }
}
