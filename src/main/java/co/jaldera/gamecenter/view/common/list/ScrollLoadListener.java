package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.view.widget.ScrollListener;

/**
 * Reaching the bottom requests the next page. Scrolling in between is ignored.
 */
final class ScrollLoadListener implements ScrollListener {
	final ListFragment fragment;

	ScrollLoadListener(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrolling() {
	}

	@Override
	public final void onScrollToBottom() {
		fragment.showLoading();
	}
}
