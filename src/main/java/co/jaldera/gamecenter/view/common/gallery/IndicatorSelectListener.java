package co.jaldera.gamecenter.view.common.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Keeps the indicator dots and menu swiping in step with the gallery selection. The endless
 * position is reduced modulo count, so with three banners position 7 selects the second dot.
 * Exactly one dot is marked selected. It relies on indicators holding at least count children,
 * which ShowItemsTask guarantees by adding exactly count dots.
 */
final class IndicatorSelectListener implements AdapterView.OnItemSelectedListener {
    final GalleryFragment fragment;
    private final int count;
    private final ViewGroup indicators;

    IndicatorSelectListener(GalleryFragment fragment, int count, ViewGroup indicators) {
        this.fragment = fragment;
        this.count = count;
        this.indicators = indicators;
    }

    @Override public final void onItemSelected(AdapterView parent, View v, int position, long id) {
        int index = position % count;
        for(int i=0;i<count;i++){
            View _v = indicators.getChildAt(i);
            if(i == index){
                _v.setSelected(true);
            }else{
                _v.setSelected(false);
            }
        }

        // The menu may only be swiped open while the first banner is showing
        if(fragment.autoPlay){
            if(index == 0){
                fragment.enableMenuSwipe();
            }else{
                fragment.disableMenuSwipe();
            }
        }
    }

    @Override public final void onNothingSelected(AdapterView parent) {
    }
}
