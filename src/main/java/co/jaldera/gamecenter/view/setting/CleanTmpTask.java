/*
 * Queued task that releases the shared ImageLoader for the presenter's context, then reports
 * success with the cleantmp message to the view and removes itself from the queue.
 */
package co.jaldera.gamecenter.view.setting;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.imageloader.ImageLoader;
import co.jaldera.gamecenter.StringResources;

final class CleanTmpTask extends QueuedTask {

	final SettingPresenter presenter;
	
	CleanTmpTask(SettingPresenter presenter, TaskQueue queue) {
		super(queue);
		this.presenter = presenter;
	}

	@Override
	protected final void execute() {
		ImageLoader.getInstance(presenter.context).release();
		presenter.view.onResult(true, presenter.context.getString(StringResources.frag_setting_txt_cleantmp_success));
		removeFromQueue();
	}

}
