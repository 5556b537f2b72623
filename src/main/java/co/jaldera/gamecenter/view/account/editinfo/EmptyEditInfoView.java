package co.jaldera.gamecenter.view.account.editinfo;

/**
 * Does nothing; backs EditInfoView.EMPTY5.
 */
final class EmptyEditInfoView implements EditInfoView {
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
	public final void onLoaded(Object model) {
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final void onSubmitSuccess() {
	}
}
