/*
 * Main-thread redraw of the running list: copies current task statuses into the adapter's items,
 * then notifies the list so rows are drawn again.
 */
package pj.ishuaji.downloading;

final class NotifyAdapterTask implements Runnable
{
    private final DownloadingAdapter adapter;
    final ActDownloading activity;

    NotifyAdapterTask(final ActDownloading activity, final DownloadingAdapter adapter)
    {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        activity.controller.syncStates(adapter.getItems());
        adapter.notifyDataSetChanged();
    }
}
