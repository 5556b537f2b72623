/*
 * Per-row holder kept in the convert view's tag, caching its screenshot ImageView.
 */
package pj.ishuaji.game.detail;

import android.widget.ImageView;

final class ViewHolder2 {
    ImageView image;
    final ScreenshotAdapter adapter;

    ViewHolder2(ScreenshotAdapter adapter) {
        this.adapter = adapter;
    }
}
