/*
 * Lazily creates one shared comment store that wraps a CacheStorage built from the first usable
 * context.
 */
package co.jaldera.gamecenter.view.rating.store;

import android.content.Context;

public final class CommentStoreImpl implements CommentStore {

	private final co.jaldera.gamecenter.view.cache.storage.CacheStorage store;
	private static CommentStore instance = null;

	private CommentStoreImpl(Context paramContext) {
		this.store = new co.jaldera.gamecenter.view.cache.storage.CacheStorage(paramContext);
	}

	public static CommentStore getInstance(Context paramContext) {
		// A null context, or one with no application context, returns null and creates nothing.
		// Later calls reuse the first instance whatever context they pass.
		if ((paramContext == null)
				|| (paramContext.getApplicationContext() == null))
			return null;
		if (instance == null)
			instance = new CommentStoreImpl(paramContext);
		return instance;
	}
}
