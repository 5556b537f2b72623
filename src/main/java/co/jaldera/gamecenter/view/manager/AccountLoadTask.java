/*
 * Queued logout task. On execute it tells the account view to swap its content for the loading
 * view and sends a LogoutRequest. It keeps the returned handle so cancel can abort the request,
 * and removeFromQueue restores the view and logs out locally.
 */
package co.jaldera.gamecenter.view.manager;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.request.LogoutRequest;

final class AccountLoadTask extends QueuedTask {

	final AccountPresenter presenter;
	private Cancelable request = null;
	
	AccountLoadTask(AccountPresenter presenter, TaskQueue pagerPresenter) {
		super(pagerPresenter);
		
		this.presenter = presenter;
	}
	
	@Override
	protected final void execute() {
		presenter.listener.onDismiss();
		request = new LogoutRequest().send(new LogoutCallback(this));
	}
	
	@Override
	public final void cancel() {
		super.cancel();
		// request is still null if execute never ran, so cancelling before then only cancels the
		// task itself.
		if(request != null) {
			request.cancel();
			request = null;
		}
	}
	
	@Override
	public final void removeFromQueue() {
		super.removeFromQueue();
		request =null;
		presenter.listener.onLoadFinished();
		// The local logout comes after the view is told loading has finished.
		AccountManager.getInstance().logout();
	}

}
