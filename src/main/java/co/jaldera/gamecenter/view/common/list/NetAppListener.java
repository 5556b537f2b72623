/*
 * Contract for the fragment behind a network app list: scroll, gallery and observable-view roles
 * plus empty-result hooks and the list's Category. DEFAULT3 is the shared empty instance that
 * NetAppAdapter.reset installs.
 */
package co.jaldera.gamecenter.view.common.list;

import co.jaldera.gamecenter.base.ScrollAwareFragment;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;
import co.jaldera.gamecenter.observer.ObservableView;

interface NetAppListener extends ScrollAwareFragment, GalleryListener, ObservableView {

	/** 空单例 */
	NetAppListener DEFAULT3 = new DefaultNetAppListener();

	@Override
	public void showEmpty();

	public void onEmptyResult();

	public void onCollectionEmpty();

	Category getSourceType();
}
