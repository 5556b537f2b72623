package pj.ishuaji.rom.download;

import android.app.Activity;

import cn.seltavex.framework.download2.DownloadObserver;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;

/**
 * 已下载的ROM包列表读取器
 * 
 * 
 */
final class RomDownloader {
	/**
	 * Callbacks run on the thread started by loadRomList, not the UI thread.
	 */
	final Activity activity;
	final DownloadManager downloadManager;
	// 回调
	RomListListener helper;

	// 下载任务监听器
	private DownloadObserver listener;
	private final SoftApplication app;

	{
		// Starts as NO_OP so callbacks always have a target before a real listener is set.
		this.helper = RomListListener.NO_OP;
		// This initializer runs before the constructor body, so the listener exists when it is
		// registered below.
		this.listener = new RomDownloadListener(this);
	}

	RomDownloader(Activity activity) {
		this.activity = activity;
		this.app = (SoftApplication) activity.getApplication();
		// 下载任务管理器
		this.downloadManager = app.getDownloadManager();

		// 添加下载任务监听器
		this.downloadManager.addListener(listener);
	}

	/**
	 * Starts a new thread on every call.
	 */
	final void loadRomList() {
		new Thread(new RomListLoader(this)).start();
	}
}
