/*
 * Runs one collection load. It shows the loading view and skips the network when the locally
 * stored collection is empty. Otherwise it sends a CollectionRequest, and the LoadCallback reports
 * the result and removes this task from the queue.
 */
package co.jaldera.gamecenter.view.collection;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.collection.CollectionManager;
import co.jaldera.gamecenter.utils.request.CollectionRequest;

final class CollectionLoadTask extends QueuedTask {
	final CollectionPresenter presenter;
	private Cancelable task = null;
	CollectionLoadTask(CollectionPresenter presenter, TaskQueue queue) {
		super(queue);
		this.presenter = presenter;
	}
	@Override
	protected final void execute() {
		presenter.view.showUuidEmptyError();
		int collectionLength = CollectionManager.getInstance(GameCenterApp.instance).getItems().size();
		if(collectionLength > 0){
			task = new CollectionRequest().send(new LoadCallback(this));
		}
		else{
			presenter.view.showEmpty();
			// No request is sent on this path, so no callback will remove the task; it must leave
			// the queue itself.
			removeFromQueue();
		}
	}
	@Override
	public final void cancel() {
		super.cancel();
		if(task != null){
			task.cancel();
		}
	}
}
