/*
 * Callbacks of the forget screen, with EMPTY as the no-op instance used after stop.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.view.common.callback.PageView;

interface ForgetView extends PageView {
	ForgetView EMPTY = new EmptyForgetView();

	void showUuidEmptyError();
}
