package co.jaldera.framework.view.widget;

/**
 * A {@link ScrollListener} that is also told when a scroll starts and when it comes to rest.
 */
public interface OnScrollListener extends ScrollListener {
	void onScrollStart();

	void onScrollIdle();
}
