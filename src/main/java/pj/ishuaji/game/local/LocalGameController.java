/*
 * Shared state for the local-games screens: the hosting activity, the download manager, the
 * my-resource flag and the callback that load results go to. Constructing it registers a
 * DownloadCompleteListener. Each call to loadGames runs a LocalGameLoader on a new thread.
 */
package pj.ishuaji.game.local;

import android.app.Activity;

import cn.seltavex.framework.download2.DownloadObserver;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;

final class LocalGameController {
	final Activity activity;
	DownloadManager downloadManager;

	public boolean myResourceOnly = false;
	/**
	 * Starts as the no-op EMPTY until a screen assigns itself.
	 */
	LocalGameListCallback callback;

	/**
	 * 绑定下载完成监听器，游戏下载完后，及时刷新空间数据。
	 */
	final DownloadObserver downloadListener = new DownloadCompleteListener(this);

	public LocalGameController(Activity act) {
		callback = LocalGameListCallback.EMPTY;
		activity = act;

		// init download module
		downloadManager = SoftApplication.instance2.getDownloadManager();

		// add download listener
		downloadManager.addListener(downloadListener);
	}

	public final void exitActivity() {
		activity.finish();
		activity.overridePendingTransition(R.anim.no_animation, R.anim.right_out);
	}

	/**
	 * Each call starts a separate thread, so overlapping calls can run several loads at the same
	 * time, and their results can arrive in any order.
	 */
	final void loadGames() {
		LocalGameLoader loader = new LocalGameLoader(this);
		Thread thread = new Thread(loader);
		thread.start();
	}
}
