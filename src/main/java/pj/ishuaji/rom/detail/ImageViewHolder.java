/*
 * Holder kept as the item view's tag so RomImageAdapter can reuse its ImageView lookup.
 */
package pj.ishuaji.rom.detail;

import android.widget.ImageView;

final class ImageViewHolder {

	/**
	 * 图像对象布局
	 */
	ImageView image;
}
