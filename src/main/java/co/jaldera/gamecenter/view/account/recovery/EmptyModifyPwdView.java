package co.jaldera.gamecenter.view.account.recovery;

/**
 * Does nothing; backs ModifyPwdView.EMPTY.
 */
final class EmptyModifyPwdView implements ModifyPwdView {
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
	public final void showSuccess() {
	}
}
