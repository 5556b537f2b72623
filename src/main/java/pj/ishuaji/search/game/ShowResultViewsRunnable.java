/*
 * Runnable that ends the list display. It stops the fragment's download events, resets its
 * loading-more and load-more state, hides four views and shows the fifth. It does nothing if the
 * fragment is being removed or detached.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class ShowResultViewsRunnable implements Runnable
{
    private final View view1;
    private final View view2;
    private final View view3;
    private final View view4;
    private final View view5;
    final FragGameSearch search;
    
    ShowResultViewsRunnable(final FragGameSearch search, final View view1, final View view2, final View view3, final View view4, final View view5) {
        super();
        this.search = search;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
    
    @Override
    public final void run() {
        if (!this.search.isRemoving() && !this.search.isDetached()) {
            // Unregisters the listener that SetupAdapterRunnable adds when it creates the adapter.
            this.search.downloadManager.removeListener(this.search);
            FragGameSearch.clearLoadingMore(this.search);
            FragGameSearch.enableLoadMore(this.search);
            FragGameSearch.setViewVisibility(this.view1, View.GONE);
            FragGameSearch.setViewVisibility(this.view2, View.GONE);
            FragGameSearch.setViewVisibility(this.view3, View.GONE);
            FragGameSearch.setViewVisibility(this.view4, View.GONE);
            FragGameSearch.setViewVisibility(this.view5, View.VISIBLE);
        }
    }
}
