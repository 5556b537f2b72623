package cn.seltavex.framework.download;

import java.util.List;

/**
 * Loads every stored task and passes the list to the callback on the executor thread. The list is
 * null if the query fails.
 */
public final class QueryAllRunnable implements Runnable {

    final DownloadManager manager;
    private final ResultCallback callback;

    public QueryAllRunnable(DownloadManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List<DownloadTask> tasks = manager.dao.queryAll();
        callback.onResult(tasks);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
    }
}
