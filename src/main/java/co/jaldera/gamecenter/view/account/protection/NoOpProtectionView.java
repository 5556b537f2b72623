package co.jaldera.gamecenter.view.account.protection;

/**
 * Does nothing; backs ProtectionView.NO_OP.
 */
final class NoOpProtectionView implements ProtectionView {
	@Override
	public final void showError(String msg) {
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final void showModifySuccess() {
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
