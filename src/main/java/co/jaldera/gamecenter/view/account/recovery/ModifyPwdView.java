package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

interface ModifyPwdView extends LoadListener {
	/**
	 * ModifyPwdPresenter.stop assigns this in place of the fragment.
	 */
	ModifyPwdView EMPTY = new EmptyModifyPwdView();

	void showUuidEmptyError();
}
