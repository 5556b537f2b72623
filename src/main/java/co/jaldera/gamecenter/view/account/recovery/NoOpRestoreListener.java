package co.jaldera.gamecenter.view.account.recovery;

/**
 * Does nothing; backs RestoreListener.NO_OP.
 */
final class NoOpRestoreListener implements RestoreListener {
	@Override
	public final void showError(String msg) {
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final void showUnknownError() {
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final void showResult() {
	}
}
