package co.jaldera.framework.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.h;

import java.io.File;

/**
 * An image loader wrapper with a disk cache.
 */
public final class ImageLoader {
	private static ImageLoader instance = null;
	private com.b.a.b.f_2 loader = null;

	private ImageLoader(Context context) {
		if (null == loader) {
			loader = com.b.a.b.f_2.a();
			com.b.a.b.h config = new h(context);
			com.b.a.b.e_2 options = new com.b.a.b.e_2();
			options.h = true;
			options.i = true;
			
			config.a(options.a());
			loader.a(config.a());
		}
	}

	/**
	 * The first non-null context builds the single instance and later contexts are ignored; a null
	 * context before that returns null.
	 */
	public static ImageLoader getInstance(Context context) {
		if (null == instance) {
			if (null != context)
				instance = new ImageLoader(context);
		}
		return instance;
	}
 
	public final void display(String url, ImageView imageView) {
		if (null != imageView)
			loader.a(url, imageView);
	}

	public final Bitmap getBitmap(String url) {
		return loader.a(url);
	}

	public final void stopLoading() {
		loader.b();
	}

	/**
	 * Loading is stopped first, then the loader is released.
	 */
	public final void release() {
		loader.b();
		loader.d();
	}

	public final boolean isCached(String url) {
		// A url counts as cached only when a regular file exists for it in the disk cache, and a
		// directory there does not count.
		File file =  loader.c().a(url);
		return file.exists() && !file.isDirectory();
	}
}
