package co.jaldera.framework.view.widget;

/**
 * Told by {@link LDScrollView} when a scroll reaches its top or its bottom.
 */
public interface ScrollListener {
	ScrollListener DEFAULT = new NoOpScrollListener();

	void onScrollTop();

	void onScrollBottom();
}
