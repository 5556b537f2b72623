/*
 * Task queue for the home page. It enqueues the app-info and download-count loads and holds the
 * callbacks their results go to. It also holds the download ProgressWatcher, which LoadAppTask
 * replaces on each load. stop() ends the queue, points state at ItemCallback.EMPTY so late results
 * no longer reach the fragment, and stops the watcher.
 */
package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class HomePresenter extends TaskQueue {

	ItemCallback state = ItemCallback.EMPTY;
	final HomeFragment fragment;
	ProgressWatcher reloadTask = null;
	HomeCallback homeCallback = null;

	public HomePresenter(HomeFragment paramHomeFragment,
			ItemCallback paramItemCallback, HomeCallback paramHomeCallback) {
		super(paramHomeFragment);
		this.fragment = paramHomeFragment;
		this.state = paramItemCallback;
		this.homeCallback = paramHomeCallback;
	}

	@Override
	public final void stop() {
		super.stop();
		this.state = ItemCallback.EMPTY;
		// The download watcher is stopped together with the queue.
		if (reloadTask != null) {
			reloadTask.stop();
		}
	}

	final void loadAppInfo() {
		enqueue(new LoadAppTask(this, this));
	}

	final void loadDownloadCount() {
		enqueue(new DownloadCountTask(this, this));
	}
}
