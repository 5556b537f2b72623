/*
 * Worker-thread loader for the running list, built from a copy of the manager's task list while
 * that list is locked. It sets hasDownloading and hands the items over, or reports the list as
 * empty.
 */
package pj.ishuaji.downloading;

import java.util.LinkedList;
import java.util.List;

final class LoadDownloadingTask implements Runnable
{
    final DownloadController controller;

    LoadDownloadingTask(final DownloadController c)
    {
        this.controller = c;
    }

    @Override
    public final void run()
    {
        synchronized (controller.downloadManager.getAll())
        {
            List downloadItems = DownloadItem.listRunning(controller.activity, new LinkedList(controller.downloadManager.getAll()));
            if (downloadItems.size() > 0)
            {
                controller.hasDownloading = true;
                controller.callback.onLoaded(downloadItems);
            } else
            {
                controller.hasDownloading = false;
                controller.callback.onDownloadingEmpty();
            }
            // With nothing running and nothing found by the last completed load, onAllEmpty
            // follows onDownloadingEmpty. Both are posted to the same handler, so they apply in
            // that order.
            if (!controller.hasDownloading && !controller.hasCompleted)
                controller.callback.onAllEmpty();
        }
    }
}
