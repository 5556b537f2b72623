/*
 * Runnable that applies a page of loaded items to the fragment's list, doing nothing once the
 * fragment is being removed or is detached. The first page creates the adapter: GameSearchAdapter
 * when isSearchAttachment is true, otherwise GameSearchAdapter2. It installs the adapter on the
 * list, makes the fragment the item click handler and download listener, and shows the list. Later
 * pages are appended to the existing adapter. After either path the first three status views are
 * hidden, the fourth is shown and the fragment's loading-more state is cleared.
 */
package pj.ishuaji.search.game;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class SetupAdapterRunnable implements Runnable
{
    private final List items;
    private final ListView listView;
    private final View view1;
    private final View view2;
    private final View view3;
    private final View view4;
    final FragGameSearch search;
    
    SetupAdapterRunnable(final FragGameSearch search, final List items, final ListView listView, final View view1, final View view2, final View view3, final View view4) {
        super();
        this.search = search;
        this.items = items;
        this.listView = listView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
    
    @Override
    public final void run() {
        if (!this.search.isRemoving() && !this.search.isDetached()) {
            // A null adapter marks the first page, so the fragment registers with the download
            // manager only once per adapter.
            if (this.search.listAdapter == null) {
                if (!FragGameSearch.isSearchAttachment(this.search)) {
                    this.search.listAdapter = new GameSearchAdapter2(this.search.getActivity(), this.search, this.search.loader, this.items);
                }
                else {
                    this.search.listAdapter = new GameSearchAdapter(this.search.getActivity(), this.search, this.search.loader, this.items);
                }
                this.listView.setAdapter(this.search.listAdapter);
                this.listView.setOnItemClickListener(this.search);
                this.listView.setVisibility(View.VISIBLE);
                this.search.downloadManager.addListener(this.search);
            }
            else {
                // Appending updates the adapter's cached count, which getCount returns for the
                // relaid-out list.
                this.search.listAdapter.addItems(this.items);
                this.listView.requestLayout();
            }
            if (this.search.listAdapter != null) {
                FragGameSearch.setViewVisibility(this.view1, View.GONE);
                FragGameSearch.setViewVisibility(this.view2, View.GONE);
                FragGameSearch.setViewVisibility(this.view3, View.GONE);
                FragGameSearch.setViewVisibility(this.view4, View.VISIBLE);
                FragGameSearch.clearLoadingMore(this.search);
            }
        }
    }
}
