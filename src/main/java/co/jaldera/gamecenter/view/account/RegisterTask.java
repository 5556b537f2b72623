package co.jaldera.gamecenter.view.account;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.RegisterRequest;

final class RegisterTask extends QueuedTask {

	final RegisterPresenter presenter;

	private final String username;
	private final String password;
	private Cancelable request = null;

	RegisterTask(RegisterPresenter presenter, TaskQueue queue, String code,
			String account) {
		super(queue);
		this.presenter = presenter;
		// username holds the code argument and password holds the account argument, in the order
		// RegisterPresenter.register passes them.
		username = code;
		password = account;
	}

	@Override
	protected final void execute() {
		presenter.view.showLoading();

		// presenter.uuid is read here at execute time, not when the task was queued.
		request = new RegisterRequest(presenter.uuid, username, password).send(new RegisterTaskCallback(this, username));
	}

	@Override
	public final void cancel() {
		super.cancel();
		// request stays null if execute has not run yet.
		if (request != null) {
			request.cancel();
		}
	}
}
