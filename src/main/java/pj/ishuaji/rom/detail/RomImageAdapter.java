/*
 * List adapter that shows a ROM's screenshots from a list of URL strings. Cached images are scaled
 * against the screen width and set directly. Uncached ones are handed to the shared ImageCache
 * with the URL stored as the view's tag. The AdapterRefreshTask started in the constructor calls
 * notifyDataSetChanged every second until getView has drawn a cached image. The controller is only
 * used for getScreenSize.
 */
package pj.ishuaji.rom.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public final class RomImageAdapter extends BaseAdapter {

	/**
	 * 图像地址
	 */
	ArrayList urls;
	/**
	 * 显示rom信息的activity
	 */
	Activity activity;
	/**
	 * 布局填充器
	 */
	LayoutInflater inflater;
	/**
	 * 图片加载与缓存
	 */
	ImageCache imageLoader;
	/**
	 * 是否已有图片从缓存中显示出来
	 */
	boolean anyLoaded = false;
	/**
	 * 用于取得屏幕尺寸
	 */
	RomDetailController controller;

	/**
	 * 初始化图像urls等
	 * 
	 * @param urls
	 *            ArrayList 图像地址集合
	 * @param act
	 *            Activity
	 */
	public RomImageAdapter(ArrayList urls, Activity act) {
		this.activity = act;
		this.urls = urls;
		this.inflater = act.getLayoutInflater();
		this.imageLoader = ((SoftApplication) activity.getApplication())
				.getImageCache();
		this.controller = new RomDetailController(act);
		// Each adapter starts its own thread, so building several adapters runs several refresh
		// loops.
		new Thread(new AdapterRefreshTask(this,activity)).start();

	}

	/**
	 * 返回图像urls长度
	 */
	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int document) {
		// Returns the position itself, not the URL.
		return document;
	}

	/**
	 * 获取ID号通过文档下标
	 */
	@Override
	public final long getItemId(int document) {
		return document;
	}

	@Override
	/**
	 * 图像适配视图
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = new ImageViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.act_rom_detail_image_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.rom_image_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		if (urls.size() > 0) {
			if (imageLoader.isCached((String) urls.get(position))) {
				anyLoaded = true;
				// Clears the URL tag that the uncached branch sets, because this view now gets its
				// bitmap set directly.
				holder.image.setTag(null);
				ImageView iv = holder.image;
				RomDetailController c = controller;
				Bitmap b = imageLoader.getBitmap((String) urls.get(position), false,
						-1);

				if (b != null) {
					int width = b.getWidth();
					int height = b.getHeight();
					// 如果图片宽小于高，或者宽等于高，那么按照屏幕宽度的比例进行一次缩放
					if (b.getWidth() < b.getHeight()
							|| b.getWidth() == b.getHeight()) {

						// Portrait or square case. For example, a 1080-pixel-wide screen and a
						// 600-pixel-wide bitmap give 1080/600/1.3 ≈ 1.38, so the image ends up
						// about 831 pixels wide, roughly 1/1.3 of the screen.
						float scaleRatio = (float) c.getScreenSize()[0] / width / 1.3f;
						// 得到缩放比例并进行缩放
						float sx = scaleRatio, sy = scaleRatio;
						Matrix matrix = new Matrix();
						matrix.postScale(sx, sy);
						b = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
					}

					// 如果宽大于高，把图片宽度缩放到屏幕宽度的4/5
					if (b.getWidth() > b.getHeight()) {
						// Landscape case, where the width goes to 4/5 of the screen. For example,
						// 1080*4/5/540 = 1.6 for a 540-pixel-wide bitmap, giving 864 pixels.
						float scaleRatio = c.getScreenSize()[0] * 4.0f / 5.0f / width;
						// 得到缩放比例并进行缩放
						float sx = scaleRatio, sy = scaleRatio;
						Matrix matrix = new Matrix();
						matrix.postScale(sx, sy);
						b = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
					}
				}
				// If getBitmap returned null, the view is given null, which clears any old image
				// left on a recycled row.
				iv.setImageBitmap(b);
			} else {
				holder.image.setTag(urls.get(position));
				// Once the loader has cached the image, a later getView from the refresh loop
				// takes the cached branch above.
				imageLoader.loadImage((String) urls.get(position), holder.image, false);
			}
		} else {
			holder.image
					.setBackgroundResource(R.drawable.act_rom_detail_no_image);
		}
		return convertView;
	}

}
