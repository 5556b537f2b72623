package co.jaldera.framework.view.widget;

final class NoOpScrollListener implements ScrollListener {

	@Override
	public final void onScrollTop() {
	}

	@Override
	public final void onScrollBottom() {
	}
}
