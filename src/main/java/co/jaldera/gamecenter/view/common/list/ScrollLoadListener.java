package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.view.widget.ScrollListener;

/**
 * Reaching the bottom requests the next page. Reaching the top does nothing.
 */
final class ScrollLoadListener implements ScrollListener {
	final ListFragment fragment;

	ScrollLoadListener(ListFragment fragment) {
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
