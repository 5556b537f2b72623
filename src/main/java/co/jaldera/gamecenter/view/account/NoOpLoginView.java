package co.jaldera.gamecenter.view.account;

/**
 * Does nothing; backs LoginView.NO_OP.
 */
final class NoOpLoginView implements LoginView {
	@Override
	public final void onDismiss() {
	}

	@Override
	public final void onRetry() {
	}

	@Override
	public final void onError(String msg) {
	}

	@Override
	public final void showEmpty() {
	}

	@Override
	public final void onUuidEmpty() {
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final void onLoginSuccess() {
	}
}
