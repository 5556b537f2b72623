/*
 * Runnable that puts a page of search results into the fragment's list. The first run builds the
 * adapter and wires up the list; later runs append to that adapter. Either way it then hides the
 * hint, loading and error views, shows the content view and clears the fragment's loading state.
 */
package pj.ishuaji.search.soft;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class SearchResultUpdater implements Runnable {

    final FragSoftSearch fragment;
    private final List results;
    private final ListView listView;
    private final View hintView;
    private final View loadingView;
    private final View errorView;
    private final View contentView;

    SearchResultUpdater(FragSoftSearch fragment, List results, ListView listView, View hintView, View loadingView, View errorView, View contentView) {
        this.fragment = fragment;
        this.results = results;
        this.listView = listView;
        this.hintView = hintView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        // Skips all work while the fragment is being removed or is detached, so neither views nor
        // adapter are touched after it leaves.
        if (fragment.isRemoving() || fragment.isDetached())
            return;

        // A null adapter marks the first page. The adapter class depends on whether the fragment
        // is picking an attachment.
        if (fragment.adapter == null) {

            if (!FragSoftSearch.isPickAttachment(fragment)) {
                fragment.adapter = new SoftResultAdapter(fragment.getActivity(), fragment, fragment.loader, results);
            } else {
                fragment.adapter = new SoftListAdapter(fragment.getActivity(), fragment, fragment.loader, results);
            }
            listView.setAdapter(fragment.adapter);
            listView.setOnItemClickListener(fragment);
            listView.setVisibility(View.VISIBLE);
            // The fragment is registered for download events only in this branch, so this happens
            // once per adapter rather than once per page.
            fragment.downloadManager.addListener(fragment);
        } else {
            fragment.adapter.addItems(results);
            listView.requestLayout();
        }

        if (fragment.adapter != null) {
            FragSoftSearch.setViewVisibility(hintView, View.GONE);
            FragSoftSearch.setViewVisibility(loadingView, View.GONE);
            FragSoftSearch.setViewVisibility(errorView, View.GONE);
            FragSoftSearch.setViewVisibility(contentView, View.VISIBLE);
            FragSoftSearch.clearLoading(fragment);
        }

    }
}
