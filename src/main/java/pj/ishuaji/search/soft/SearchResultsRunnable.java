/*
 * Switches the fragment into its results state: it stops the fragment listening to the download
 * manager, calls the fragment's clearLoading and setActive helpers, hides the loading, network
 * error and no-result views, and shows the list.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class SearchResultsRunnable implements Runnable
{
    final FragSoftSearch searchFragment;
    private final View loadingView;
    private final View networkErrorView;
    private final View noResultView;
    private final View listView;
    
    SearchResultsRunnable(final FragSoftSearch searchFragment, final View loadingView, final View networkErrorView, final View noResultView, final View listView) {
        super();
        this.searchFragment = searchFragment;
        this.loadingView = loadingView;
        this.networkErrorView = networkErrorView;
        this.noResultView = noResultView;
        this.listView = listView;
    }
    
    @Override
    public final void run() {
        // The same removing or detached guard as SearchEmptyRevealer; a leaving fragment keeps its
        // views and listener as they are.
        if (this.searchFragment.isRemoving() || this.searchFragment.isDetached()) {
            return;
        }
        this.searchFragment.downloadManager.removeListener(this.searchFragment);
        FragSoftSearch.clearLoading(this.searchFragment);
        FragSoftSearch.setActive(this.searchFragment);
        FragSoftSearch.setViewVisibility(this.loadingView, View.GONE);
        FragSoftSearch.setViewVisibility(this.networkErrorView, View.GONE);
        FragSoftSearch.setViewVisibility(this.noResultView, View.GONE);
        FragSoftSearch.setViewVisibility(this.listView, View.VISIBLE);
    }
}
