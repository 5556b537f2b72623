/*
 * Ends the logout wait: it re-reads the login state for the header, then shows the content and
 * hides the loading view.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class ShowContentRunnable implements Runnable {
	
	ShowContentRunnable(ManagerFragment managerFragment) {
		this.owner = managerFragment;
	}
	
	final ManagerFragment owner;
	
	public final void run() {
		owner.updateLoginState(owner.getView());
		owner.loadedGroup.setVisibility(View.VISIBLE);
		owner.loadingView.setVisibility(View.GONE);
	}
	
}
