/*
 * Main-thread step for an empty running list: hides the view passed as loadingView, which
 * ActDownloading fills with the downloading container, and detaches the list's adapter.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ListView;

final class HideListTask implements Runnable
{
    private final View loadingView;
    private final ListView listView;
    final ActDownloading activity;

    HideListTask(final ActDownloading activity, final View loadingView, final ListView listView)
    {
        this.activity = activity;
        this.loadingView = loadingView;
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        loadingView.setVisibility(View.GONE);
        listView.setAdapter(null);
    }
}
