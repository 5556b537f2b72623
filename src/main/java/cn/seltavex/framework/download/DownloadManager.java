package cn.seltavex.framework.download;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that queues task database work on one background thread. Only tasks marked persistent
 * are queued.
 */
public final class DownloadManager {

    final DownloadDao dao;
    public final ExecutorService executor;

    private static DownloadManager instance;

    private DownloadManager(Context context) {
        dao = DownloadDbHelper.create(context.getApplicationContext());
        // A single thread runs queued database jobs one at a time, in submission order.
        executor = Executors.newSingleThreadExecutor();
    }

    public final static DownloadManager getInstance(Context context) {
        if (instance == null) {
            // Keeps only the application context, so the singleton does not hold a shorter-lived
            // one.
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public final void remove(DownloadTask task) {
        if (task.persistent) {
            executor.execute(new RemoveTaskRunnable(this, task));
        }
    }

    public final void update(DownloadTask task) {
        if (task.persistent) {
            executor.execute(new UpdateTaskRunnable(this, task));
        }
    }
}
