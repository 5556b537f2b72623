/*
 * Shows the loading indicator and sends the work-list request. It keeps the returned Cancelable,
 * so cancelling the task also cancels the request in flight.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.LoadWorkListRequest;

final class LoadWorkListTask extends QueuedTask
{
	final EditInfoPresenter presenter;
	private Cancelable currentRequest = null;
	
	
	LoadWorkListTask(EditInfoPresenter editInfoPresenter, TaskQueue taskQueue) {
		super(taskQueue);
		this.presenter = editInfoPresenter;
	}
	
	@Override
	protected final void execute() {
		this.presenter.view.onDismiss();
		this.currentRequest = (new LoadWorkListRequest()).send(new LoadWorkListCallback(this));
	}
	
	
	@Override
	public final void cancel() {
		// The base cancel runs first; currentRequest stays null until execute has sent the
		// request, hence the check.
		super.cancel();
		if (this.currentRequest != null) {
			this.currentRequest.cancel();
		}
	}
}
