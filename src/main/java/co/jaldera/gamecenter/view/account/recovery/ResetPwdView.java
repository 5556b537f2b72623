/*
 * Reset-password callbacks on top of LoadListener, with EMPTY as the no-op instance.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

interface ResetPwdView extends LoadListener {
	ResetPwdView EMPTY = new EmptyResetPwdView();

	void showUuidEmptyError();
}
