/*
 * A task queue that fetches pages for a ListFragment, one PageLoadTask per request; each task
 * receives this loader and its page state. restart resets paging to the first page; loadNext
 * enqueues only while no load runs and more pages remain.
 */
package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.async.TaskQueue;

final class PageLoader extends TaskQueue {
	/**
	 * Starts as DEFAULT3 and is then set to the fragment; stop restores DEFAULT3 so the loader
	 * drops the fragment.
	 */
	NetAppListener pageType = NetAppListener.DEFAULT3;
	int pageIndex = 1;
	final String category;
	final String keyword;

	PageLoader(ListFragment fragment, String category, String keyword) {
		super(fragment);
		this.pageType = fragment;
		this.category = category;
		this.keyword = keyword;
	}

	// Blocks the calling thread for one second; interruption is ignored
	static void waitBriefly() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
		}
	}

	@Override
	public final void stop() {
		super.stop();
		pageType = NetAppListener.DEFAULT3;
	}

	int lastLoadedIndex = -1;

	boolean loading = false, hasMore = true;

	final void restart() {
		loading = false;
		hasMore = true;
		pageIndex = 1;
		loadNext();
	}

	final void loadNext() {
		// The guard stops duplicate requests, such as a scroll and a tap arriving together.
		if (!loading && hasMore) {
			enqueue(new PageLoadTask(this, this));
		}
	}
}
