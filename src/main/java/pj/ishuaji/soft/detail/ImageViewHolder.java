/*
 * Per-row holder for the screenshot ImageView, stored as a row view's tag by
 * ScreenshotAdapter.getView so the view can be reused.
 */
package pj.ishuaji.soft.detail;

import android.widget.ImageView;

final class ImageViewHolder {// 列表项视图缓存
    ImageView image;
    final ScreenshotAdapter adapter;

    ImageViewHolder(ScreenshotAdapter screenshotadapter) {
        adapter = screenshotadapter;
    }
}
