package co.jaldera.gamecenter.view.common.listener;

import java.util.List;

/**
 * Extends the page outcome callbacks with the display states of a gallery.
 */
public interface GalleryListener extends PageCallback {

    void showItems(List items, int targetIndex);
    void showUuidEmptyError();
    void showLoading();
    void refresh();

    void showEmpty();
    
}
