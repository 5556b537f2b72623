package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.gamecenter.page.PageType;

import java.util.List;

/**
 * Does nothing; stands in for the grid after it is released.
 */
final class DefaultDownloadContract implements DownloadContract {
    @Override public final PageType getPageType2() {
        return PageType.Unknown;
    }
    @Override public final List getItems() {
        return null;
    }
    @Override public final void onItemChanged(Object item) {
    }
    @Override public final void onScrollIdle() {
    }
    @Override public final void showItems(List items, int page) {
    }
    @Override public final void showUuidEmptyError() {
    }
    @Override public final void showLoading() {
    }
    @Override public final void refresh() {
    }
    @Override public final void showEmpty() {
    }
    @Override public final void onDismiss() {
    }
    @Override public final void onRetry() {
    }
    @Override public final void onError(String msg) {
    }
    @Override public final void showNoMore() {
    }
}
