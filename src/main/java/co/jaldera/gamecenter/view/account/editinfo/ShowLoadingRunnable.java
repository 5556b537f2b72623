/*
 * Hides the form and shows the loading indicator; posted through onDismiss when either task sends
 * its request.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	
	final EditInfoFragment fragment;

	
	ShowLoadingRunnable(EditInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		this.fragment.loadedGroup.setVisibility(View.GONE);
		this.fragment.loadingWidget.setVisibility(View.VISIBLE);
	}
}
