/*
 * Queued unit of work that shows the loading view and sends a DetailRequest for one app id, with a
 * DetailFetchCallback receiving the reply.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.DetailRequest;

final class LoadDetailTask extends QueuedTask {
	final DetailPresenter presenter;
	private final long appId;
	/**
	 * Handle of the request in flight, kept so that cancel can abort it as well as the queued
	 * task.
	 */
	private Cancelable currentTask = null;
	
	LoadDetailTask(DetailPresenter presenter,TaskQueue queue, long appId) {
		super(queue);
		this.presenter = presenter;
		this.appId = appId;
	}

	@Override
	protected void execute() {
		// After the presenter stops, view is NO_OP and this call does nothing.
		presenter.view.showUuidEmptyError();
		currentTask = new DetailRequest(appId).send(new DetailFetchCallback(this));
	}
		
	@Override
	public void cancel() {
		super.cancel();
		if (currentTask != null)
			currentTask.cancel();
	}
		
}
