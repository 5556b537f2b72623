/*
 * Queued unit of work. When the queue runs it, it sends the category catalog HTTP request with the
 * application's request parameters and passes the reply to a response handler linked back to this
 * task.
 */
package co.jaldera.gamecenter.view.category;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.http.HttpUtils;

final class CategoryRequestTask extends QueuedTask {

	final CategoryPresenter presenter;

	CategoryRequestTask(CategoryPresenter presenter, TaskQueue queue) {
		super(queue);
		this.presenter = presenter;
	}

	@Override
	protected final void execute() {
		HttpUtils.request("http://api.appmarket.example/game/catalog", presenter.app.buildParams(false), new CategoryResponseHandler(this));
	}
}
