/*
 * Feeds ActFullScreen's gallery from a list of image address strings. It reports Integer.MAX_VALUE
 * items and maps every position onto the list by modulo, so the gallery loops. getView reuses a
 * holder kept in the row's tag and shows a cached bitmap at once. Otherwise it shows the
 * activity's loading view, starts a three-second refresh thread and asks the image cache to load.
 * When the clear flag is set, addresses containing an underscore are loaded by the part before
 * their last underscore.
 */
package pj.ishuaji.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.seltavex.framework.util.ImageCache;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class FullScreenAdapter extends BaseAdapter {
	List items;
	/**
	 * Taken from the constructor's clear argument; turns on the underscore-stripping lookup in
	 * getView.
	 */
	private boolean loop;
	private ScreenHost listener;

	Context context;

	final ActFullScreen screen;
	private ImageView currentImage;
	private ImageCache imageLoader;
	SoftApplication app;

	public FullScreenAdapter(ActFullScreen screen, Context context, List items, boolean clear, ScreenHost listener) {
		this.screen = screen;
		this.context = context;
		this.items = items;
		loop = clear;
		this.listener = listener;
		app = SoftApplication.instance2;
		imageLoader = app.getImageCache();
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the list index, not the address; e.g. position 12 with 5 images gives 2, and an
		// empty list throws ArithmeticException.
		return position % items.size();
	}

	@Override
	public long getItemId(int position) {
		return position % items.size();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = screen.getLayoutInflater();
		// A new holder is made on each call, but the tagged one replaces it when convertView is
		// reused.
		ViewHolder holder = new ViewHolder(this);

		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.adapter_detailscreen, null);
			holder.image = (ImageView) convertView.findViewById(R.id.fullImage);
			holder.frame = (FrameLayout) convertView.findViewById(R.id.loadingFrame);
			holder.frame.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		position = position % items.size();

		if (imageLoader.isCached((String) items.get(position))) {
			holder.image.setImageBitmap(imageLoader.getBitmap((String) items.get(position), false, -1));
		}
		// 带"_"后缀时使用去掉后缀的地址
		if (((String) items.get(position)).contains("_") && loop) {
			if (imageLoader.isCached(((String) items.get(position)).substring(0, ((String) items.get(position)).lastIndexOf("_")))) {
				holder.image.setImageBitmap(imageLoader.getBitmap(((String) items.get(position)).substring(0, ((String) items.get(position)).lastIndexOf("_")),
						false, -1));
			} else {
				screen.loadingView.setVisibility(View.VISIBLE);
				// The thread waits a fixed three seconds, whether or not the load has finished,
				// before refreshGallery redraws and hides the loading view.
				new Thread(new DelayedRefreshTask(this)).start();
				imageLoader.load(((String) items.get(position)).substring(0, ((String) items.get(position)).lastIndexOf("_")), holder.image, false, -1);
			}
		} else if (imageLoader.isCached((String) items.get(position))) {
			holder.image.setImageBitmap(imageLoader.getBitmap((String) items.get(position), false, -1));
		} else {
			screen.loadingView.setVisibility(View.VISIBLE);
			new Thread(new RetryRefreshTask(this)).start();
			imageLoader.load((String) items.get(position), holder.image, false, -1);
		}

		currentImage = holder.image;

		return convertView;
	}

}
