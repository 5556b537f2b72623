/*
 * Main-thread step that shows the finished list. It attaches the adapter, routes item clicks and
 * long presses to the activity, makes the container visible and hides the empty-state view. The
 * activity passes the completed container as contentView and downloading_empty_view as
 * loadingView.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ListView;

final class ShowAdapterTask implements Runnable
{
    private final ListView listView;
    private final SimpleItemAdapter adapter;
    private final View contentView;
    private final View loadingView;
    final ActDownloading activity;

    ShowAdapterTask(final ActDownloading activity, final ListView listView, final SimpleItemAdapter adapter, final View contentView, final View loadingView)
    {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    @Override
    public final void run()
    {
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(activity);
        listView.setOnItemClickListener(activity);
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
}
