/*
 * Queued check of a recovery answer for AnswerPresenter. An empty answer is rejected at once
 * through showUuidEmptyError. Otherwise the view shows loading and a VerifyAnswerRequest with the
 * id, ssid and answer is sent, and SendCodeCallback handles its reply.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.VerifyAnswerRequest;

final class SendCodeTask extends QueuedTask {

	final AnswerPresenter presenter;

	private final String answer;
	private final String uuid;
	private final String ssid;
	/**
	 * Holds the in-flight request. cancel and removeFromQueue both set it to null, so it is
	 * cancelled at most once.
	 */
	private Cancelable request = null;

	SendCodeTask(AnswerPresenter presenter, TaskQueue queue, String answer, String uuid, String ssid) {
		super(queue);
		this.presenter = presenter;
		this.answer = answer;
		this.uuid = uuid;
		this.ssid = ssid;
	}

	@Override
	protected final void execute() {
		if (TextUtils.isEmpty(answer)) {
			presenter.view.showUuidEmptyError();
			removeFromQueue();
		} else {
			presenter.view.showLoading();
			request = new VerifyAnswerRequest(uuid, ssid, answer).send(new SendCodeCallback(this));
		}
	}

	@Override
	public final void cancel() {
		super.cancel();
		if (request != null) {
			request.cancel();
			request = null;
		}
	}

	@Override
	public final void removeFromQueue() {
		super.removeFromQueue();
		request = null;
	}
}
