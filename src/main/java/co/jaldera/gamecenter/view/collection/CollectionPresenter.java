/*
 * Queue of load tasks for the fragment; each loadCollections call enqueues a new
 * CollectionLoadTask.
 */
package co.jaldera.gamecenter.view.collection;

import co.jaldera.framework.async.TaskQueue;

final class CollectionPresenter extends TaskQueue {
	CollectionView view;
	public CollectionPresenter(CollectionFragment view) {
		super(view);
		this.view = view;
	}
	@Override
	public final void stop() {
		super.stop();
		// Tasks read view when they report, so results arriving after stop go to DEFAULT_VIEW.
		this.view = CollectionView.DEFAULT_VIEW;
	}
	final void loadCollections() {
		enqueue(new CollectionLoadTask(this, this));
	}
}
