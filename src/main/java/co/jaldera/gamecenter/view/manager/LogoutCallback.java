package co.jaldera.gamecenter.view.manager;

import co.jaldera.framework.utils.TextCallback;

/**
 * Ends the logout whatever the server answers; the account is cleared locally either way.
 */
final class LogoutCallback extends TextCallback {
	final AccountLoadTask task;

	LogoutCallback(AccountLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(String content) {
		task.removeFromQueue();
	}

	@Override
	public final void onEmpty() {
		task.removeFromQueue();
	}
}
