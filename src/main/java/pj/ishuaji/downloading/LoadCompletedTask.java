/*
 * Worker-thread loader for the finished list. Holding the lock of the manager's finished list, it
 * builds items from a copy and records in hasCompleted whether any exist. With none, it clears
 * only the completed list while downloads run, and otherwise asks for the full empty view.
 */
package pj.ishuaji.downloading;

import java.util.LinkedList;
import java.util.List;

final class LoadCompletedTask implements Runnable
{
    final DownloadController controller;

    LoadCompletedTask(final DownloadController c)
    {
        this.controller = c;
    }

    @Override
    public final void run()
    {
        final List ts = controller.downloadManager.getFinished();
        synchronized (ts)
        {
            final List downloadItems = DownloadItem.listFinished(controller.activity, new LinkedList(ts));
            if (downloadItems.size() > 0)
            {
                controller.hasCompleted = true;
                controller.callback.onUpdated(downloadItems);
            } else
            {
                controller.hasCompleted = false;
                if (controller.hasDownloading)
                {
                    controller.callback.onStart2();
                } else
                {
                    controller.callback.onAllEmpty();
                }
            }
        }
    }
}
