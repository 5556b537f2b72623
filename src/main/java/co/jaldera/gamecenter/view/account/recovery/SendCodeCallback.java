/*
 * Handles the reply to a SendCodeTask's answer check. Success calls showResult, a failure passes
 * the parsed error message to showError, and an empty body shows an unknown error. Each path ends
 * with removeFromQueue.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class SendCodeCallback extends TextCallback {

	final SendCodeTask task;

	SendCodeCallback(SendCodeTask task) {
		this.task = task;
	}

	@Override
	public final void onEmpty() {
		task.presenter.view.showUnknownError();
		task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String result) {
		String json = ResponseParser.decode(result);
		
		SendCodeTask task = this.task;
		if (ResponseParser.isSuccess(json)) {
			task.presenter.view.showResult();
		} else {
			task.presenter.view.showError(ResponseParser.getErrorMessage(json));
		}
		this.task.removeFromQueue();
	}
}
