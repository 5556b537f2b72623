package co.jaldera.gamecenter.view.manager;

import co.jaldera.gamecenter.view.common.listener.PageCallback;

/**
 * The manager page as the logout task sees it. DEFAULT takes the calls after stop.
 */
interface AccountView extends PageCallback {
	AccountView DEFAULT = new EmptyAccountView();

	void onLoadFinished();
}
