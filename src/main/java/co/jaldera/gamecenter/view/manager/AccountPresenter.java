/*
 * Task queue that runs account tasks for ManagerFragment and holds the view those tasks report to.
 */
package co.jaldera.gamecenter.view.manager;

import co.jaldera.framework.async.TaskQueue;

final class AccountPresenter extends TaskQueue {

	AccountView listener;
	
	AccountPresenter(ManagerFragment listener) {
		super(listener);
		
		this.listener = listener;
	}
	
	@Override
	public final void stop() {
		super.stop();
		// After stop, listener becomes AccountView.DEFAULT, so late task callbacks no longer reach
		// the fragment.
		listener = AccountView.DEFAULT;
	}
	
	final void startAccountLoad() {
		enqueue(new AccountLoadTask(this, this));
	}
	
}
