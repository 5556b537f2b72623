/*
 * Hosts the banner gallery inside a parent page. initView creates a GalleryPresenter and starts a
 * load. The presenter reports back through the GalleryListener methods: items are handed to a
 * posted ShowItemsTask, which fills the gallery and shows the parent. Retry and error hide the
 * parent. The autoPlay flag is shared with IndicatorSelectListener, and release detaches
 * everything the adapter and listeners hold.
 */
package co.jaldera.gamecenter.view.common.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.view.common.BaseChildFragment;

import java.util.List;
import cn.seltavex.framework.view.OneShotGallery;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;

public final class GalleryFragment extends BaseChildFragment implements GalleryListener {

    /**
     * Assigned in injectViews and read by ShowItemsTask and release, so views must be injected
     * before items can be shown.
     */
    OneShotGallery gallery;

    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }

    /**
     * Stays null until initView, so refresh and getPresenter have nothing to work with before
     * then.
     */
    private GalleryPresenter presenter = null;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle state) {
        return inflater.inflate(ResourceLayouts.gc_frag_gallery, parent, false);
    }

    /**
     * While true, IndicatorSelectListener enables menu swiping only on the first banner;
     * onPageShown turns this off and refreshHost turns it back on.
     */
    boolean autoPlay = true;
    
    @Override
    public final void injectViews(View containerView, Bundle state) {
        super.injectViews(containerView, state);
        
        this.gallery = (OneShotGallery) containerView.findViewById(ResourceIds.gallery_common);
    }

    @Override
    protected final void initView(View containerView, Bundle state) {
        super.initView(containerView, state);
        this.presenter = new GalleryPresenter(this);
        refresh();
    }

    @Override
    public final void showItems(List items, int targetIndex) {
        // The target index is ignored; the gallery setup runs later in ShowItemsTask rather than
        // inside this callback.
        post(new ShowItemsTask(this, items));
    }

    
    @Override
    public final void onPageShown() {
        super.onPageShown();
        this.autoPlay = false;
    }

    @Override
    public final void refreshHost() {
        super.refreshHost();
        this.autoPlay = true;
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showUuidEmptyError() {
    }

    @Override
    public final void refresh() {
        presenter.loadData();
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void onRetry() {
        // A retry request, sent for an empty response or no parsed banners, hides the whole parent
        // area instead of showing an empty gallery.
        notifyParentHidden();
    }

    @Override
    public final void onDismiss() {
        notifyParentFirstShown();
    }

    @Override
    public final void onError(String msg) {
        notifyParentHidden();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void release() {
        super.release();
        // Clearing the adapter and both listeners drops the BannerAdapter and
        // IndicatorSelectListener, each of which holds this fragment.
        gallery.setAdapter(null);
        gallery.setOnItemClickListener(null);
        gallery.setOnItemSelectedListener(null);
        gallery.removeAllViewsInLayout();
    }
    
}
