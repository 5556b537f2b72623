/*
 * Holds a gallery row's image and loading frame, kept in the row's tag for reuse.
 */
package pj.ishuaji.game.detail;

import android.widget.FrameLayout;
import android.widget.ImageView;

final class ViewHolder {
	ImageView image;
	FrameLayout frame;
	final FullScreenAdapter adapter;

	ViewHolder(FullScreenAdapter adapter2) {
		adapter = adapter2;
	}
}
