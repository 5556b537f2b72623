/*
 * Callbacks that the tasks use to drive the screen, adding a name-validation signal and a
 * submit-success signal to the page and load listeners.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.gamecenter.view.common.listener.LoadListener;
import co.jaldera.gamecenter.view.common.listener.PageListener;

interface EditInfoView extends PageListener, LoadListener {
	
	public static final EditInfoView EMPTY5 = new EmptyEditInfoView();
	
	void showUuidEmptyError();

	void onSubmitSuccess();
}
