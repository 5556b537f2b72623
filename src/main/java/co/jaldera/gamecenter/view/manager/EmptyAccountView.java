package co.jaldera.gamecenter.view.manager;

/**
 * Does nothing; backs AccountView.DEFAULT.
 */
final class EmptyAccountView implements AccountView {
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
	public final void onLoadFinished() {
	}
}
