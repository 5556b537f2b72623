package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

/**
 * The registration page as its tasks see it. EMPTY takes the calls after stop.
 */
interface RegistView extends LoadListener {
	RegistView EMPTY = new EmptyRegistView();
}
