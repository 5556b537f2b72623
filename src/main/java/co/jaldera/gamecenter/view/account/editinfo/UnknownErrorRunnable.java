/*
 * Posted through onRetry for failures that carry no server message; shows a toast with the generic
 * unknown-error string.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.gamecenter.StringResources;

final class UnknownErrorRunnable implements Runnable {
	
	final EditInfoFragment fragment;
	
	
	UnknownErrorRunnable(EditInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		this.fragment.showToast(this.fragment.getString(StringResources.error_unknown));
	}
}
