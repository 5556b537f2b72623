package co.jaldera.gamecenter.base;

/**
 * A child page told when the scroll view of its parent comes to rest.
 */
public interface ScrollAwareFragment {
	void onScrollIdle();
}
