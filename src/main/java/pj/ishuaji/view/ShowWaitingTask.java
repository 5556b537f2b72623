/*
 * Runnable that sets a MenuItemView's waiting flag, drops its title from pendingTasks, hides both
 * progress bars and shows one child view, then calls eventListener.onError. Unlike PauseStateTask,
 * it does not stop listening.
 */
package pj.ishuaji.view;

import android.view.View;

final class ShowWaitingTask implements Runnable {
    final MenuItemView view;

    ShowWaitingTask(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.waiting = true;
        MenuItemView.pendingTasks.remove(this.view.bean.title);
        this.view.progressBar.setVisibility(View.GONE);
        this.view.secondaryProgressBar.setVisibility(View.GONE);
        this.view.findViewById(2131165295).setVisibility(View.VISIBLE);
        this.view.eventListener.onError();
    }
}
