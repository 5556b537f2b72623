/*
 * Joins the scroll, gallery and observable-view interfaces required of the grid adapter's owner,
 * adding a page-type query and an end-of-list signal.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.gamecenter.base.ScrollAwareFragment;
import co.jaldera.gamecenter.observer.ObservableView;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;
import co.jaldera.gamecenter.page.PageType;

interface DownloadContract extends ScrollAwareFragment, GalleryListener, ObservableView {
    public PageType getPageType2();
    /**
     * Shared instance that DownloadAdapter.useDefaults switches to.
     */
    static final DownloadContract DEFAULT2 = new DefaultDownloadContract();

    void showNoMore();
}
