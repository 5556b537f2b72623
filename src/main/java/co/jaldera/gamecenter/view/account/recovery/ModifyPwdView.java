/*
 * Callbacks that ModifyPwdFragment implements; EMPTY is the no-op that ModifyPwdPresenter installs
 * in stop.
 */
package co.jaldera.gamecenter.view.account.recovery;

interface ModifyPwdView {
	ModifyPwdView EMPTY = new EmptyModifyPwdView();

	void showUuidEmptyError();

	void showError(String msg);

	void showUnknownError();

	void showLoading();

	void showSuccess();
}
