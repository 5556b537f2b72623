/*
 * Handles the text response of a banner load. An empty response, or one that parses to no banners,
 * asks the view to retry, which the gallery fragment answers by hiding its parent. Parsed banners
 * go to showItems with a target index of 1. Both paths call finish on the load task afterwards.
 */
package co.jaldera.gamecenter.view.common.gallery;

import co.jaldera.framework.utils.TextCallback;

import java.util.List;

final class LoadItemsCallback extends TextCallback {
    final LoadBannerTask presenter;
    
    LoadItemsCallback(LoadBannerTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEmpty() {
        presenter.galleryPresenter.view.onRetry();
        presenter.finish();
    }
    
    @Override
    public final void onSuccess(String responseText) {
        List items = BannerItem.parseItems(responseText);
        if (items.size() > 0) {
            presenter.galleryPresenter.view.showItems(items, 1);
        } else {
            presenter.galleryPresenter.view.onRetry();
        }
        presenter.finish();
    }
    
}
