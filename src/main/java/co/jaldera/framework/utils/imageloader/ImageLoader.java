/*
 * Wraps the Universal Image Loader singleton in one process-wide instance, set up on the first
 * getInstance call with a non-null Context to cache images in memory and on disk by default.
 * display loads asynchronously into a view, and getBitmap loads synchronously. release stops and
 * destroys the library loader and clears the instance, so the next getInstance call with a context
 * sets it up again.
 */
package co.jaldera.framework.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * An image loader wrapper with a disk cache.
 */
public final class ImageLoader {
	private static ImageLoader instance = null;
	private com.nostra13.universalimageloader.core.ImageLoader loader = null;

	private ImageLoader(Context context) {
		if (null == loader) {
			loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.cacheInMemory(true);
			options.cacheOnDisk(true);
			
			config.defaultDisplayImageOptions(options.build());
			loader.init(config.build());
		}
	}

	public static ImageLoader getInstance(Context context) {
		// With no instance yet and a null context, null is returned and nothing is set up.
		if (null == instance) {
			if (null != context)
				instance = new ImageLoader(context);
		}
		return instance;
	}
 
	public final void display(String url, ImageView imageView) {
		if (null != imageView)
			loader.displayImage(url, imageView);
	}

	public final Bitmap getBitmap(String url) {
		return loader.loadImageSync(url);
	}

	public final void stopLoading() {
		loader.stop();
	}

	public final void release() {
		loader.stop();
		loader.destroy();
		instance = null;
	}

	/**
	 * Only the disk cache is checked: an image held only in memory counts as not cached.
	 */
	public final boolean isCached(String url) {
		File file =  loader.getDiskCache().get(url);
		return file.exists() && !file.isDirectory();
	}
}
