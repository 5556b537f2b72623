/*
 * Main-thread step that shows the running list. It sets the header text carrying the count,
 * attaches the adapter, and routes item clicks and long presses to the activity. It then shows the
 * view passed as emptyView and hides loadingView. ActDownloading passes the downloading container
 * as emptyView and downloading_empty_view as loadingView, so the container becomes visible and the
 * empty-state view is hidden.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

final class ShowListTask implements Runnable
{
    private final TextView titleView;
    private final String titleText;
    private final ListView listView;
    private final BaseAdapter adapter;
    private final View emptyView;
    private final View loadingView;
    final ActDownloading activity;

    ShowListTask(final ActDownloading activity, final TextView titleView, final String titleText, final ListView listView, final BaseAdapter adapter, final View emptyView, final View loadingView)
    {
        this.activity = activity;
        this.titleView = titleView;
        this.titleText = titleText;
        this.listView = listView;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void run()
    {
        titleView.setText(titleText);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(activity);
        listView.setOnItemClickListener(activity);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
}
