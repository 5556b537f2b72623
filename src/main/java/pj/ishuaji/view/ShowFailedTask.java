/*
 * Runnable for a failed MenuItemView download. It clears waiting, hides two child views, shows a
 * third, calls eventListener.onCancel and then stops listening. It leaves pendingTasks unchanged.
 */
package pj.ishuaji.view;

import android.view.View;

final class ShowFailedTask implements Runnable {
    final MenuItemView view;

    ShowFailedTask(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        this.view.waiting = false;
        this.view.findViewById(2131165296).setVisibility(View.GONE);
        this.view.findViewById(2131165297).setVisibility(View.GONE);
        this.view.findViewById(2131165295).setVisibility(View.VISIBLE);
        this.view.eventListener.onCancel();
        this.view.stopListening();
    }
}
