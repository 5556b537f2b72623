/*
 * TaskQueue that runs detail loads for one DetailFragment and reports through view. stop swaps
 * view for DetailView.NO_OP, so results that arrive late go nowhere.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class DetailPresenter extends TaskQueue {
	
	DetailFragment fragment;
	DetailView view;
	/**
	 * Stopped together with the queue whenever one is held.
	 */
	ProgressWatcher pendingTask = null;
	
	DetailPresenter(DetailFragment fragment) {
		super(fragment);
		view = fragment;
		this.fragment = fragment;
	}

	@Override
	public void stop() {
		super.stop();
		view = DetailView.NO_OP;
		if (pendingTask != null)
			pendingTask.stop();
	}
	
	void loadDetail(long detailId) {
		enqueue(new LoadDetailTask(this, this, detailId));
	}

}
