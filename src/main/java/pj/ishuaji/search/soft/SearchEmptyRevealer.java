/*
 * Hides the loading and no-result views and shows the list, unless the fragment is being removed
 * or is detached when the task runs.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class SearchEmptyRevealer implements Runnable
{
    final FragSoftSearch searchFragment;
    private final View loadingView;
    private final View noResultView;
    private final View listView;
    
    SearchEmptyRevealer(final FragSoftSearch searchFragment, final View loadingView, final View noResultView, final View listView) {
        super();
        this.searchFragment = searchFragment;
        this.loadingView = loadingView;
        this.noResultView = noResultView;
        this.listView = listView;
    }
    
    @Override
    public final void run() {
        // A leaving fragment keeps its views as they are, so no visibility is changed on a screen
        // that is going away.
        if (this.searchFragment.isRemoving() || this.searchFragment.isDetached()) {
            return;
        }
        FragSoftSearch.setViewVisibility(this.loadingView, View.GONE);
        FragSoftSearch.setViewVisibility(this.noResultView, View.GONE);
        FragSoftSearch.setViewVisibility(this.listView, View.VISIBLE);
    }
}
