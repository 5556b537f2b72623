package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.gamecenter.base.ScrollAwareFragment;
import co.jaldera.gamecenter.observer.ObservableView;
import co.jaldera.gamecenter.page.PageType;

import java.util.List;

/**
 * What the grid needs from its host. DEFAULT2 is the shared fallback set by
 * DownloadAdapter.useDefaults.
 */
interface DownloadContract extends ScrollAwareFragment, ObservableView {
    public PageType getPageType2();
    static final DownloadContract DEFAULT2 = new DefaultDownloadContract();

    void onItemsLoaded(List items, int page);

    void onLoadError(String errorMessage);

    void loadMore();

    void showBottomLoading();

    void reload();

    void showEmpty();

    void showLoading();

    void showNoMore();
}
