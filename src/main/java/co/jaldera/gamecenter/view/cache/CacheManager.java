/*
 * Keeps one shared CacheService that forwards every clear, remove, add and list call straight to a
 * CacheStorage built from the first usable context.
 */
package co.jaldera.gamecenter.view.cache;

import android.content.Context;

import co.jaldera.gamecenter.view.cache.storage.CacheStorage;

import java.util.List;

/**
 * <li>缓存管理 
 *
 */
public final class CacheManager implements CacheService{

	private static CacheService instance = null;
	private final CacheStorage storage;

	private CacheManager(Context context) {
		storage = new CacheStorage(context);
	}

	/**
	 * Returns null when the context or its application context is null; otherwise the first call
	 * creates the instance and later contexts are ignored.
	 */
	public static CacheService getInstance(Context context) {
		if (context == null || context.getApplicationContext() == null) {
			return null;
		}
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	@Override
	public final void clearCache() {
		storage.clear();
	}

	@Override
	public final void removeCache(String content) {
		storage.delete(content);
	}

	@Override
	public final void addCache(String content) {
		storage.insert(content);
	}

	@Override
	public final List getCacheList() {
		return storage.queryAll();
	}
}
