/*
 * Runnable that switches the search screen to its content state by hiding the hint, loading and
 * error views and showing the content view, unless the fragment is being removed or is detached.
 */
package pj.ishuaji.search.soft;

import android.view.View;

final class SearchStateSwitcher implements Runnable {

    final FragSoftSearch fragment;
    private final View hintView;
    private final View loadingView;
    private final View errorView;
    private final View contentView;

    SearchStateSwitcher(FragSoftSearch fragment, View hintView, View loadingView, View errorView, View contentView) {
        this.fragment = fragment;
        this.hintView = hintView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        if (fragment.isRemoving() || fragment.isDetached())
            return;

        // Unlike SearchResultUpdater, this neither touches the adapter nor clears the fragment's
        // loading state.
        FragSoftSearch.setViewVisibility(hintView, View.GONE);
        FragSoftSearch.setViewVisibility(loadingView, View.GONE);
        FragSoftSearch.setViewVisibility(errorView, View.GONE);
        FragSoftSearch.setViewVisibility(contentView, View.VISIBLE);
    }
}
