/*
 * Handles the work-list response: a parsed non-empty list goes to onLoaded, while an empty
 * response or an empty list shows the generic error. Either way, the task then leaves the queue.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.framework.utils.TextCallback;

import java.util.List;

final class LoadWorkListCallback extends TextCallback
{
	final LoadWorkListTask task;
	
	
	LoadWorkListCallback(LoadWorkListTask task) {
		this.task = task;
	}
	
	@Override
	public final void onEmpty() {
		this.task.presenter.view.onRetry();
		this.task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String result)
	{
		List list = WorkItem.parseList(result);
		if (list.size() > 0) {
			this.task.presenter.view.onLoaded(list);
		} else {
			this.task.presenter.view.onRetry();
		}
		this.task.removeFromQueue();
	}
}
