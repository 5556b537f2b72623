/*
 * Queued task that validates one suggestion and sends it. execute checks network availability,
 * non-empty content, non-empty email and email format, in that order. The first failure is
 * reported to the presenter's view and the task is removed. When every check passes, the task
 * shows the loading view and sends a SuggestionRequest, and its SubmitCallback removes the task
 * later.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.common.DeviceState;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.utils.request.SuggestionRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SubmitTask extends QueuedTask {
	final SuggestionPresenter presenter;

	private final String content, email;

	SubmitTask(SuggestionPresenter presenter, TaskQueue queue, String content, String email) {
		super(queue);

		this.presenter = presenter;
		this.content = content;
		this.email = email;
	}

	/**
	 * Handle of the request in flight, kept so that cancel can stop it; it is null before sending
	 * and after cancel.
	 */
	private Cancelable request = null;

	@Override
	protected void execute() {
		if (!DeviceState.from(presenter.context).isAvailable()) {
			presenter.view.showUnknownError();
			super.removeFromQueue();
			return;
		} else if (TextUtils.isEmpty(content)) { //验证是否输入内容
			presenter.view.showUuidEmptyError();
			super.removeFromQueue();
			return;
		} else if (TextUtils.isEmpty(email)) { //验证是否输入邮箱
			presenter.view.showEmailError("");
			super.removeFromQueue();
			return;
		} else {
		    //邮箱的输入验证
			String pattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				presenter.view.showEmailError(presenter.context.getString(StringResources.error_suggestion_notemail));
				super.removeFromQueue();
				return;
			}
		}


		presenter.view.onDismiss(); //显示加载中
		request = new SuggestionRequest(content, email).send(new SubmitCallback(this));
	}

	@Override
	public void cancel() {
		super.cancel();

		if (request != null) {
			request.cancel();
			request = null;
		}
	}

	@Override
	public void removeFromQueue() {
		// Re-declared public and delegating unchanged, so that SubmitCallback can end the task
		// once a response arrives.
		super.removeFromQueue();
	}
}
