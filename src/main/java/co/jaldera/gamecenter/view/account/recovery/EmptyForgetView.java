/*
 * No-op ForgetView that ForgetPresenter installs in stop, so replies that arrive late land here
 * instead of on the stopped fragment.
 */
package co.jaldera.gamecenter.view.account.recovery;

final class EmptyForgetView implements ForgetView {

	@Override
	public final void onResult(Object result) {
	}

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
}
