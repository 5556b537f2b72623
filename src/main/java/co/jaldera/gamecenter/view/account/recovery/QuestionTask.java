/*
 * Queued request for an account's recovery question. An empty id is rejected at once with
 * showUuidEmptyError. Otherwise the view shows loading and a QuestionRequest is sent, with
 * QuestionCallback handling the reply.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.QuestionRequest;

final class QuestionTask extends QueuedTask {

	final ForgetPresenter presenter;

	private final String uuid;
	private final String ssid;
	private Cancelable request = null;

	QuestionTask(ForgetPresenter presenter, TaskQueue queue, String id, String ssid) {
		super(queue);
		this.presenter = presenter;
		this.uuid = id;
		this.ssid = ssid;
	}

	@Override
	protected final void execute() {
		if (TextUtils.isEmpty(uuid)) {
			presenter.view.showUuidEmptyError();
			// No request is sent on this path, so no callback will run; the task has to remove
			// itself here.
			removeFromQueue();
		} else {
			presenter.view.showLoading();
			request = new QuestionRequest(uuid, ssid).send(new QuestionCallback(this));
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
		// Clearing the handle means a later cancel does not try to cancel a request that has
		// already finished.
		request = null;
	}

}
