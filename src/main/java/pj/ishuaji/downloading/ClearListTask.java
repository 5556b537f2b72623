/*
 * Main-thread step that detaches the completed list's adapter and hides the view passed as
 * loadingView, which onStart2 fills with the completed list container.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ListView;

final class ClearListTask implements Runnable
{
    final ActDownloading activity;
    private final ListView listView;
    private final View loadingView;

    ClearListTask(final ActDownloading activity, final ListView listView, final View loadingView)
    {
        this.activity = activity;
        this.listView = listView;
        this.loadingView = loadingView;
    }

    @Override
    public final void run()
    {
        listView.setAdapter(null);
        loadingView.setVisibility(View.GONE);
    }
}
