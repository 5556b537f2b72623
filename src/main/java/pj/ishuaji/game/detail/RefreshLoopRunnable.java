/*
 * Background loop, started by the ScreenshotAdapter constructor, that asks the list to redraw once
 * a second. It stops when the activity finishes or the adapter has drawn a cached image.
 */
package pj.ishuaji.game.detail;

import android.app.Activity;

final class RefreshLoopRunnable implements Runnable {
    final ScreenshotAdapter adapter;

    private final Activity activity;

    RefreshLoopRunnable(ScreenshotAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    /** 每秒刷新一次列表，直到有图片取自缓存 */
    @Override
    public final void run() {
        while (!activity.isFinishing()) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
            // The redraw is posted before the check, so one more notify runs even if needsRefresh
            // is already set.
            activity.runOnUiThread(new NotifyRunnable(this));

            if (adapter.needsRefresh)
                break;
        }
    }
}
