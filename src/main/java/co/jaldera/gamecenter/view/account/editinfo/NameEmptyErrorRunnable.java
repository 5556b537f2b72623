/*
 * Posted when a submit finds the name empty; shows a toast with the name-empty error string from
 * the app resources.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.gamecenter.StringResources;

final class NameEmptyErrorRunnable implements Runnable {
	
	final EditInfoFragment fragment;
	
	
	NameEmptyErrorRunnable(EditInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		this.fragment.showToast(this.fragment.getString(StringResources.error_name_empty));
	}
}
