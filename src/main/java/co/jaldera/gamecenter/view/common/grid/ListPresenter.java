/*
 * Tracks paging state for one grid and queues LoadTasks. view starts as DownloadContract.DEFAULT2
 * and goes back to it on stop, so callbacks after stop go there and never reach the fragment.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.framework.async.TaskQueue;

final class ListPresenter extends TaskQueue {
	DownloadContract view = DownloadContract.DEFAULT2;
	int page = 1;
	int totalPages = -1;
	boolean loading = false;
	boolean hasMore = true;

	ListPresenter(GridFragment fragment) {
		super(fragment);
		this.view = fragment;
	}

	@Override
	public final void stop() {
		super.stop();
		view = DownloadContract.DEFAULT2;
	}

	final void reset() {
		loading = false;
		hasMore = true;
		page = 1;
		loadNext();
	}

	final void loadNext() {
		// Does nothing while a load is running or when hasMore is false.
		if (!loading && hasMore) {
			enqueue(new LoadTask(this, this));
		}
	}
}
