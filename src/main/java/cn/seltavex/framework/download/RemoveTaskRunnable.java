package cn.seltavex.framework.download;

/**
 * Deletes the task's row, matched by id and type, then pauses 10 ms.
 */
final class RemoveTaskRunnable implements Runnable {

    final DownloadManager manager;
    private final DownloadTask task;

    RemoveTaskRunnable(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        manager.dao.delete(task);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }
    }
}
