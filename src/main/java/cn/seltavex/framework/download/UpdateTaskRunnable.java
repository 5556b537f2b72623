package cn.seltavex.framework.download;

/**
 * Writes the task's time, sizes and state to its row. Other columns keep their values.
 */
final class UpdateTaskRunnable implements Runnable {

    final DownloadManager manager;
    private final DownloadTask task;

    UpdateTaskRunnable(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        manager.dao.update(task);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
    }
}
