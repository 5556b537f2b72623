/*
 * View contract for the banner gallery. GalleryPresenter holds EMPTY before it has a view and
 * again after stop, so its calls always have a target.
 */
package co.jaldera.gamecenter.view.common.listener;

import java.util.List;

public interface GalleryListener extends PageCallback {
    static final GalleryListener EMPTY = new NoOpGalleryListener();


    void showItems(List items, int targetIndex);
    void showUuidEmptyError();
    void showLoading();
    void refresh();

    void showEmpty();
    
}
