/*
 * Posted by RefreshLoopRunnable so the screenshot adapter's notifyDataSetChanged runs on the UI
 * thread.
 */
package pj.ishuaji.game.detail;

final class NotifyRunnable implements Runnable {
    final RefreshLoopRunnable loop;

    NotifyRunnable(RefreshLoopRunnable loop) {
        this.loop = loop;
    }

    @Override
    public final void run() {
        loop.adapter.notifyDataSetChanged();
    }
}
