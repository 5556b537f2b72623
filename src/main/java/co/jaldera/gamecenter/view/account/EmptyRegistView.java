package co.jaldera.gamecenter.view.account;

/**
 * Does nothing; backs RegistView.EMPTY.
 */
final class EmptyRegistView implements RegistView {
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
}
