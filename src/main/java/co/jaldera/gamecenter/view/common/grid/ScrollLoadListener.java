/*
 * Links an LDScrollView to paging. Reaching the bottom calls showLoading to request the next page,
 * and reaching the top does nothing.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.framework.view.widget.ScrollListener;

final class ScrollLoadListener implements ScrollListener {
	final GridFragment fragment;

	ScrollLoadListener(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollTop() {

	}

	@Override
	public final void onScrollBottom() {
		fragment.showLoading();
	}
}
