/*
 * Receives the text response of a SubmitTask's request. Status 1 reports success to the
 * presenter's current view; any other status or an empty response reports the suggestion error.
 * Both paths then remove the task from its queue.
 */
package co.jaldera.gamecenter.view.suggestion;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.utils.ResponseParser;

final class SubmitCallback extends TextCallback {
	final SubmitTask task;

	SubmitCallback(SubmitTask task) {
		this.task = task;
	}

	@Override
	public void onEmpty() {
		task.presenter.view.onError(task.presenter.context.getString(StringResources.error_suggestion));
		task.removeFromQueue();
	}

	@Override
	public void onSuccess(String response) {
		if (ResponseParser.parseStatus(response) == 1) {
			task.presenter.view.showEmpty();
		} else {
			task.presenter.view.onError(task.presenter.context.getString(StringResources.error_suggestion));
		}
		task.removeFromQueue();
	}
}
