package co.jaldera.gamecenter.view.common.listener;

import java.util.List;

/**
 * All callbacks do nothing. This class backs GalleryListener.EMPTY.
 */
final class NoOpGalleryListener implements GalleryListener {
    @Override public final void onDismiss() {
    }
    @Override public final void onRetry() {
    }
    @Override public final void onError(String msg) {
    }
    @Override public final void showItems(List items, int targetIndex) {
    }
    @Override public final void showUuidEmptyError() {
    }
    @Override public final void showLoading() {
    }
    @Override public final void refresh() {
    }
    @Override public final void showEmpty() {
    }
}
