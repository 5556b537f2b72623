/*
 * Holds the image and start-indicator views of one inflated introduction page; the holder is
 * stored as the page view's tag so that IntroductionGalleryAdapter can rebind the page without
 * lookups.
 */
package pj.ishuaji.introduction;

import android.view.View;
import android.widget.ImageView;

final class IntroductionViewHolder {

    final IntroductionGalleryAdapter adapter;

    final ImageView imageView;
    final View indicatorView;

    IntroductionViewHolder(final IntroductionGalleryAdapter introductionGalleryAdapter, final ImageView imageView, final View startIndicatorView) {
        this.adapter = introductionGalleryAdapter;
        this.imageView = imageView;
        this.indicatorView = startIndicatorView;
    }

}
