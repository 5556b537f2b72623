/*
 * Main-thread step for when both lists are empty. ActDownloading passes the completed container
 * and list first, then the downloading container and list, and downloading_empty_view last. Both
 * containers are hidden, both adapters detached, and only the last view is shown.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ListView;

final class ShowEmptyTask implements Runnable
{
    private final View loadingView;
    private final ListView loadingList;
    private final View emptyView;
    private final ListView emptyList;
    private final View contentView;
    final ActDownloading activity;

    ShowEmptyTask(final ActDownloading activity, final View loadingView, final ListView loadingList, final View emptyView, final ListView emptyList, final View contentView)
    {
        this.activity = activity;
        this.loadingView = loadingView;
        this.loadingList = loadingList;
        this.emptyView = emptyView;
        this.emptyList = emptyList;
        this.contentView = contentView;
    }

    @Override
    public final void run()
    {
        loadingView.setVisibility(View.GONE);
        loadingList.setAdapter(null);
        emptyView.setVisibility(View.GONE);
        emptyList.setAdapter(null);
        contentView.setVisibility(View.VISIBLE);
    }
}
