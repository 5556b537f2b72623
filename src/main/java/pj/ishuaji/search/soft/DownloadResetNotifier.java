/*
 * Runs on the search fragment's handler after DownloadResetRunnable resets an item's status, so
 * the list redraws; it does nothing while the fragment has no adapter.
 */
package pj.ishuaji.search.soft;

final class DownloadResetNotifier implements Runnable
{
    final DownloadResetRunnable task;
    
    DownloadResetNotifier(final DownloadResetRunnable task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        if (this.task.handler.searchFragment.adapter != null) {
            this.task.handler.searchFragment.adapter.notifyDataSetChanged();
        }
    }
}
