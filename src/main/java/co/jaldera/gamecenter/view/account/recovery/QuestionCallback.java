/*
 * Handles the question reply for a QuestionTask. A successful response with a non-empty question
 * goes to onResult, and a failed one goes to showError with the parsed message. Anything else,
 * including an empty body or bad JSON, goes to showUnknownError. Each path then calls
 * removeFromQueue.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.text.TextUtils;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONObject;

final class QuestionCallback extends TextCallback {

	final QuestionTask task;

	QuestionCallback(QuestionTask task) {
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

		QuestionTask task = this.task;
		if (ResponseParser.isSuccess(json)) {
			try {
				JSONObject jo = new JSONObject(json);
				String question = jo.getString("question");
				if (!TextUtils.isEmpty(question)) {
					task.presenter.view.onResult(question);
				} else {
					task.presenter.view.showUnknownError();
				}
			} catch (Exception e) {
				e.printStackTrace();
				task.presenter.view.showUnknownError();
			}
		} else {
			task.presenter.view.showError(ResponseParser.getErrorMessage(json));
		}
		this.task.removeFromQueue();
	}
}
