/*
 * Fetches one page of the online ROM list on a worker thread. It builds a RomListRequest for the
 * page number held in loader.retryCount. A valid cached copy goes straight to
 * RomLoader.handleResponse; otherwise the page is fetched asynchronously through
 * RomDownloadCallback.
 */
package pj.ishuaji.rom.download;

import cn.seltavex.framework.download2.NetworkRequest;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.request.RomListRequest;
import pj.ishuaji.request.SortOrder;
import pj.ishuaji.store.ResultChecker;

/**
 * ROM包列表读取
 */
final class RomLoadTask implements Runnable {
	final RomLoader loader;
	private final RomNetListener callback;
	private final SortOrder request;

	RomLoadTask(RomLoader loader, RomNetListener callback, SortOrder request) {
		this.loader = loader;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void run() {
		// startLoading sets retryCount to 1, so this branch runs only for pages after the first.
		if (loader.retryCount != 1) {
			callback.showNoNetwork();
		}

		AppSettings settings = SharedPrefsSettings.getInstance(loader.activity);
		NetworkRequest status;

		// ActDevList.openDownloadRomActivity sets this flag to false after the user picks a model
		// by hand. While the flag is true, null maker and model values are sent.
		if (!settings.isReadMobileTypeFromDevice()) {
			// 使用用户选择的厂商和机型
			String otherDevice = settings.getOtherDevice();
			String otherFac = settings.getOtherFac();

			// API请求
			status = new RomListRequest(loader.activity, otherFac, otherDevice, request, loader.retryCount);
		} else {
			// API请求
			status = new RomListRequest(loader.activity, null, null, request, loader.retryCount);
		}
		// 校验结果
		ResultChecker resultChecker = new RomResultChecker(this);
		// The cache lookup uses a RomResultChecker, so a stored reply without a non-empty
		// "results" array is not used. A cache hit is handled synchronously on this thread.
		if (loader.cacheStore.exists(status.getUrl(), resultChecker)) {
			String json = loader.cacheStore.load(status.getUrl(), resultChecker);
			loader.handleResponse(request, json, callback);
		} else {
			status.fetchAsync(new RomDownloadCallback(this, status, resultChecker, request, callback));
		}

	}
}
