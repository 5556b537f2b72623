/*
 * Endless carousel adapter for screenshot URLs: it reports a huge row count and maps every
 * position back to a URL by taking the position modulo the list size, so the list seems to wrap.
 * Cached bitmaps are set directly and set the imagesLoaded flag. Other URLs go to
 * ImageCache.loadImage, with the URL stored as the view's tag. The constructor starts a background
 * AdapterRefreshLoop that keeps refreshing until that flag is set or the activity finishes.
 */
package pj.ishuaji.soft.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public final class ScreenshotAdapter extends BaseAdapter {

	SoftDetailController controller;
	Activity activity;
	ImageCache imageLoader;
	List items;
	boolean imagesLoaded;//是否已有图片加载完成

	public ScreenshotAdapter(Activity activity, List items) {
		super();
		this.imagesLoaded = false;
		this.activity = activity;
		this.items = items;
		this.controller = new SoftDetailController(activity);
		this.imageLoader = SoftApplication.instance2.getImageCache();
		new Thread(new AdapterRefreshLoop(this, activity)).start();//不停尝试刷新
	}

	@Override
	public int getCount() {
		// An empty list reports zero rows, so getView, which takes the position modulo the size,
		// is not called. Otherwise, for example, 3 URLs show as Integer.MAX_VALUE rows.
		return items.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return items.size() == 0 ? 0 : position % items.size();
	}

	@Override
	public long getItemId(int position) {
		return items.size() == 0 ? 0 : position % items.size();//列表循环显示
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = new ImageViewHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_manage_pv, null);

			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// For example, position 7 with 3 URLs uses the URL at index 1.
		if (imageLoader
				.isCached((String) items.get(position % items.size()))) {
			this.imagesLoaded = true;
			holder.image.setTag(null);
			holder.image.setImageBitmap(imageLoader
					.getBitmap((String) items.get(position % items.size()), false, -1));
		} else {
			holder.image.setTag(items.get(position % items.size()));
			imageLoader.loadImage((String) items.get(position % items.size()),
					holder.image, false, -1);
		}
		return convertView;
	}

}
