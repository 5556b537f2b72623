package cn.seltavex.framework.download;

import java.util.List;

/**
 * Loads tasks with stored state 3 and passes them to the callback on the executor thread. The list
 * is null if the query fails.
 */
public final class QueryActiveRunnable implements Runnable {

    final DownloadManager manager;
    private final ResultCallback callback;

    public QueryActiveRunnable(DownloadManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List<DownloadTask> tasks = manager.dao.queryActive();
        callback.onResult(tasks);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
    }
}
