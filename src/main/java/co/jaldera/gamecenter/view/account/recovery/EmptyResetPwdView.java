package co.jaldera.gamecenter.view.account.recovery;

/**
 * Does nothing; backs ResetPwdView.EMPTY.
 */
final class EmptyResetPwdView implements ResetPwdView {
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
	public final void showUuidEmptyError() {
	}
}
