package co.jaldera.gamecenter.view.common.gallery;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

import com.loopj.android.http.RequestParams;

/**
 * Loads the banners. The parent is told the load started before the request goes out.
 */
final class LoadBannerTask extends QueuedTask {
    final GalleryPresenter galleryPresenter;
    private Cancelable request = null;

    LoadBannerTask(GalleryPresenter galleryPresenter, TaskQueue queue) {
        super(queue);
        this.galleryPresenter = galleryPresenter;
    }

    @Override
    protected final void execute() {
        galleryPresenter.view.onDismiss();
        RequestParams params = GameCenterApp.instance.buildParams(false);
        request = HttpUtils.request(null, "http://api.gamecenter.example/game/banner", params,
                new LoadItemsCallback(this));
    }

    final void finish() {
        removeFromQueue();
    }

    @Override
    public final void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }
}
