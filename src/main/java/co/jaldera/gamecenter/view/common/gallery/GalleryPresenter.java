/*
 * Queues the banner load task for a GalleryFragment and holds the view that receives its results.
 * stop swaps the view for EMPTY, so results arriving later do not reach a stopped fragment.
 */
package co.jaldera.gamecenter.view.common.gallery;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;

final class GalleryPresenter extends TaskQueue {
    GalleryListener view = GalleryListener.EMPTY;
    
    GalleryPresenter(GalleryFragment fragment){
        super(fragment);
        this.view = fragment;
    }

    @Override
    public final void stop() {
        super.stop();
        this.view = GalleryListener.EMPTY;
    }

    final void loadData() {
        enqueue(new LoadBannerTask(this, this));
    }
}
