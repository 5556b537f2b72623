package cn.seltavex.framework.download;

/**
 * Inserts a task on the manager's executor, then pauses 10 ms before the next queued job.
 */
public final class AddTaskRunnable implements Runnable {

    final DownloadManager manager;
    private final DownloadTask task;

    public AddTaskRunnable(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        manager.dao.insert(task);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
    }
}
