/*
 * Applies a loaded page to the grid. Page 1, or any page arriving while there is no adapter,
 * builds a new adapter and item-click listener. Later pages are appended to the existing adapter.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

import java.util.List;

final class UpdateListRunnable implements Runnable {
	final GridFragment fragment;
	private final int page;
	private final List items;

	UpdateListRunnable(GridFragment fragment, int page, List items) {
		this.fragment = fragment;
		this.page = page;
		this.items = items;
	}

	@Override
	public final void run() {
		if ((fragment.adapter == null) || (page == 1)) {
			fragment.gridView.setFocusable(false);
			// The third argument is true only when scrolling is enabled.
			fragment.adapter = new DownloadAdapter(fragment, items, fragment.isNoScroll() ? false : true);
			fragment.gridView.setAdapter(fragment.adapter);
			fragment.gridView.setOnItemClickListener(fragment.adapter);
			// Without its own loading view, the fragment tells the parent only when it installs a
			// new adapter.
			if (!fragment.getArguments().getBoolean("_show_loading")) {
				fragment.notifyParentShown();
			}
		} else {
			fragment.adapter.appendItems(items);
			fragment.gridView.requestLayout();
		}
		// Both paths end with the grid visible and, when _show_loading is set, the spinner hidden.
		fragment.gridView.setVisibility(View.VISIBLE);
		if (fragment.getArguments().getBoolean("_show_loading")) {
			fragment.loadingView.setVisibility(View.GONE);
		}
	}
}
