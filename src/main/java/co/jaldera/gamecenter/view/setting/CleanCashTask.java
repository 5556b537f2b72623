/*
 * Queued task that performs no cleanup of its own: it reports success with the cleancash message
 * to the presenter's view, then removes itself from the queue.
 */
package co.jaldera.gamecenter.view.setting;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.StringResources;

final class CleanCashTask extends QueuedTask {

	final SettingPresenter presenter;
	
	CleanCashTask(SettingPresenter presenter, TaskQueue queue) {
		super(queue);
		this.presenter = presenter;
	}

	@Override
	protected final void execute() {
		presenter.view.onResult(true, presenter.context.getString(StringResources.frag_setting_txt_cleancash_success));
		removeFromQueue();
	}

}
