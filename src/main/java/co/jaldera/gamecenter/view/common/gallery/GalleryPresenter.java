package co.jaldera.gamecenter.view.common.gallery;

import co.jaldera.framework.async.TaskQueue;

final class GalleryPresenter extends TaskQueue {
    GalleryView view = GalleryView.EMPTY;
    
    GalleryPresenter(GalleryFragment fragment){
        super(fragment);
        this.view = fragment;
    }

    @Override
    public final void stop() {
        super.stop();
        // After stop, late results go to the empty view instead of the fragment.
        this.view = GalleryView.EMPTY;
    }

    final void loadData() {
        enqueue(new LoadBannerTask(this, this));
    }
}
