/*
 * Queued step that sends the registration request. execute calls the view's onDismiss, then sends
 * the presenter's current uuid, the captcha code and the password. A RegisterTaskCallback handles
 * the reply and removes the task from the queue.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.RegisterRequest;

final class RegisterTask extends QueuedTask {

	final RegisterPresenter presenter;

	private final String code;
	private final String password;
	/**
	 * Set by execute; cancel stops the pending request only once it has been sent.
	 */
	private Cancelable request = null;

	RegisterTask(RegisterPresenter presenter, TaskQueue queue, String code,
			String password) {
		super(queue);
		this.presenter = presenter;
		this.code = code;
		this.password = password;
	}

	@Override
	protected final void execute() {
		presenter.view.onDismiss();

		request = new RegisterRequest(presenter.uuid, code, password).send(new RegisterTaskCallback(this, password));
	}

	@Override
	public final void cancel() {
		super.cancel();
		if (request != null) {
			request.cancel();
		}
	}
}
