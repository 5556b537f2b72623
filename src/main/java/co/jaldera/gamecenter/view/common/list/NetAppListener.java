package co.jaldera.gamecenter.view.common.list;

import co.jaldera.gamecenter.base.ScrollAwareFragment;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;

/**
 * List page callbacks. NetAppAdapter.reset swaps DEFAULT3 in as its load-more listener.
 */
interface NetAppListener extends ScrollAwareFragment, GalleryListener {

	/** 空单例 */
	NetAppListener DEFAULT3 = new DefaultNetAppListener();

	@Override
	public void showEmpty();

	public void onEmptyResult();

	public void onCollectionEmpty();

	/**
	 * Chooses which request PageLoadTask sends and which empty views are shown.
	 */
	Category getSourceType();
}
