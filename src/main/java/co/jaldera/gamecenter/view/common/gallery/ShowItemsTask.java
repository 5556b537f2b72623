/*
 * Runs the gallery setup once banners have loaded. It installs a new BannerAdapter as both adapter
 * and click listener, then rebuilds one indicator dot per item. It attaches an
 * IndicatorSelectListener sized to the same count and finally tells the parent the gallery can be
 * shown.
 */
package co.jaldera.gamecenter.view.common.gallery;

import android.view.ViewGroup;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;

import java.util.List;

final class ShowItemsTask implements Runnable {
    final GalleryFragment fragment;
    private final List items;
    
    @Override public final void run() {
        BannerAdapter baNNerAdapter = new BannerAdapter(fragment, items);
        fragment.gallery.setAdapter(baNNerAdapter);
        fragment.gallery.setFocusable(true);
        fragment.gallery.setOnItemClickListener(baNNerAdapter);
        int count = items.size();
        // One indicator dot per banner item
        ViewGroup indicators = (ViewGroup) fragment.getView().findViewById(ResourceIds.group_indicator);
        // Old dots are removed first so a repeated load does not leave extra indicators beyond the
        // new item count.
        indicators.removeAllViewsInLayout();
        for(int i=0; i<count; i++) {
            indicators.addView(fragment.getLayoutInflater(null).inflate(ResourceLayouts.gc_gallery_indicator, null));
        }
        // The listener's count matches the number of dots just added, which keeps its getChildAt
        // calls within range.
        fragment.gallery.setOnItemSelectedListener(new IndicatorSelectListener(fragment, count, indicators));
        fragment.notifyParentShown();
    }
    
    ShowItemsTask(GalleryFragment fragment, List items){
        this.fragment = fragment;
        this.items = items;
    }

}
