/*
 * Main-thread step that follows ReadyCallback: it stops listening, clears the item's waiting and
 * pending state, and shows only the progress text. The boolean chooses the follow-up. False calls
 * eventListener.onComplete. True asks AppInstaller for a launch intent for bean.getExtra3() and
 * starts that activity.
 */
package pj.ishuaji.view;

import android.content.Intent;
import android.view.View;

import framework.install.AppInstaller;

final class ReadyTask implements Runnable {
    final ReadyCallback outer;
    private final boolean success;

    ReadyTask(ReadyCallback outer2, boolean success2) {
        this.outer = outer2;
        this.success = success2;
    }

    @Override
    public final void run() {
        this.outer.view.stopListening();
        this.outer.view.waiting = false;
        MenuItemView.pendingTasks.remove(this.outer.view.bean.title);
        this.outer.view.progressBar.setVisibility(View.GONE);
        this.outer.view.secondaryProgressBar.setVisibility(View.GONE);
        this.outer.view.progressText.setVisibility(View.VISIBLE);
        if (!this.success) {
            this.outer.view.eventListener.onComplete();
        } else {
            Intent intent = AppInstaller.getInstance(
                    this.outer.view.context).getLaunchIntent(
                    this.outer.view.bean.getExtra3());
            // When no launch intent is returned, nothing is started, and eventListener is not
            // called on this branch.
            if (intent != null) {
                this.outer.view.context.startActivity(intent);
            }
        }
    }
}
