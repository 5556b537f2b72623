/*
 * Fills one image view per row through the shared ImageLoader. Subclasses pick the view out of the
 * row and the url for the position. getView shows a disk-cached image at once; otherwise it sets
 * an optional placeholder and lets the loader fetch the image asynchronously.
 */
package co.jaldera.framework.async;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import co.jaldera.framework.utils.imageloader.ImageLoader;

/**
 * An abstract {@link BaseAdapter} that load simple images.
 * 
 * @see ImageLoader
 */
public abstract class AsyncImageAdapter extends BaseAdapter {
	protected final ImageLoader imageLoader;
    public final Context context;
	public AsyncImageAdapter(Context context) {
		this.context = context;
		this.imageLoader = ImageLoader.getInstance(this.context);
	}

	/**
	 * Any value of zero or less, such as this default of -1, means no placeholder is shown while
	 * loading.
	 */
	protected int getPlaceholderResId() {
		return -1;
	}

	protected abstract String getImageUrl(int position);
	protected abstract ImageView getImageView(View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = getImageView(convertView);
		if (null != imageView) {
			String url = getImageUrl(position);
			if (!imageLoader.isCached(url)) {
				if (getPlaceholderResId() > 0) {
					imageView.setImageResource(getPlaceholderResId());
				}
				imageLoader.display(url, imageView);
			} else {
				// A cached url is decoded synchronously here, on the thread that asks for the row.
				imageView.setImageBitmap(imageLoader.getBitmap(url));
			}
		}
		return convertView;
	}
}
