/*
 * Drives paged loading of the online ROM list. startLoading resets to page 1 and starts a
 * RomLoadTask. handleResponse parses each page, checks the page counter against the total page
 * count, and tells the listener what to show.
 */
package pj.ishuaji.rom.download;

import android.app.Activity;

import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.request.SortOrder;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

/**
 * ROM包列表读取器
 * 
 * 
 */
final class RomLoader {
	final Activity activity;
	final KeyValueStore cacheStore;
	private int maxRetries;
	int retryCount;

	{
		// Both fields start at -1. startLoading then sets the page to 1, and the first non-empty
		// response sets the total.
		this.retryCount = this.maxRetries = -1;
	}

	RomLoader(Activity activity) {
		this.activity = activity;
		this.cacheStore = KeyValueStoreImpl.getInstance(activity);
	}

	final void handleResponse(SortOrder request, String json, RomNetListener listener) {
		List list = RomItem.parseRomList(json);
		if (list.size() > 0) {
			listener.showError(RomItem.parseReviceSupport(json));
			listener.showRomList(request, list);
			// Advances the page counter and records the total. Example with 2 total pages: page 1
			// becomes 2, which is not above 2, so more can load; page 2 becomes 3, which ends
			// load-more.
			if (++retryCount > (this.maxRetries = RomItem.parseTotalPage(json))) {
				listener.showLoadMoreEnd();
			}
		} else if (retryCount == 1) {
			if (FrameworkConfig.getInstance(activity).isNetworkAvailable()) {
				listener.showEmptyList();
			} else {
				listener.showRetry();
			}
		} else {
			listener.showLoadMoreEnd();
		}
	}

	final void startLoading(SortOrder request, RomNetListener listener) {
		retryCount = 1;
		listener.showLoading();
		runInBackground(request, listener);
	}

	final void runInBackground(SortOrder request, RomNetListener listener) {
		new Thread(new RomLoadTask(this, listener, request)).start();
	}
}
