/*
 * Process-wide KeyValueStore that forwards load, save and exists to the FileCache singleton. Each
 * ResultChecker is passed through as the cache's validator. It is built lazily from the
 * application context on the first getInstance call, and contexts given on later calls are
 * ignored.
 */
package pj.ishuaji.store;

import android.content.Context;

import cn.seltavex.framework.cache.Cache;
import cn.seltavex.framework.cache.FileCache;

public final class KeyValueStoreImpl implements KeyValueStore {
	private static KeyValueStore instance;

	private final Cache delegate;

	private KeyValueStoreImpl(Context context) {
		delegate = FileCache.getInstance(context);
	}

	public static KeyValueStore getInstance(Context context) {
		if (instance == null)
			instance = new KeyValueStoreImpl(context.getApplicationContext());

		return instance;
	}

	@Override
	public final String load(String key, ResultChecker checker) {
		return delegate.get(key, checker);
	}

	@Override
	public final boolean save(String key, String value, ResultChecker checker) {
		return delegate.put(key, value, checker);
	}

	@Override
	public final boolean exists(String key, ResultChecker checker) {
		return delegate.contains(key, checker);
	}

}
