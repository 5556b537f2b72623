/*
 * Puts one image on each group row of an expandable list through the shared ImageLoader. A
 * disk-cached image is shown at once; otherwise an optional placeholder is set and the loader
 * fetches the image asynchronously. Child rows are left entirely to subclasses.
 */
package co.jaldera.framework.async;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import co.jaldera.framework.utils.imageloader.ImageLoader;

/**
 * An abstract {@link BaseExpandableListAdapter} that load simple images.
 * 
 * @see ImageLoader
 */
public abstract class AsyncImageExpandableAdapter extends
		BaseExpandableListAdapter {
	 
	protected final ImageLoader imageLoader;
    public final Context context;
	public AsyncImageExpandableAdapter(Context context) { 
		this.context = context;
		this.imageLoader = ImageLoader.getInstance(this.context);
	}

	/**
	 * Zero or less, including this default of -1, means no placeholder.
	 */
	protected int getPlaceholderResId() {
		return -1;
	}
	
	protected abstract String getImageUrl(int position);
	protected abstract ImageView getImageView(View convertView);

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		ImageView imageView = getImageView(convertView); 
		if (null != imageView) {
			// The group position is what getImageUrl receives here, so subclasses index their data
			// by group.
			String url = getImageUrl(groupPosition); 
			if (!imageLoader.isCached(url)) {
				if (getPlaceholderResId() > 0) {
					imageView.setImageResource(getPlaceholderResId());
				} 
				imageLoader.display(url, imageView);
			} else {
				imageView.setImageBitmap(imageLoader.getBitmap(url)); 
			}
		}
		return convertView;
	}
}
