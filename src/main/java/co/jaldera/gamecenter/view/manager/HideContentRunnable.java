/*
 * Hides ManagerFragment's loaded content and shows its loading view while the logout task runs.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class HideContentRunnable implements Runnable {
	
	HideContentRunnable(ManagerFragment managerFragment) {
		this.owner = managerFragment;
	}
	
	final ManagerFragment owner;
	
	public final void run() {
		owner.loadedGroup.setVisibility(View.GONE);
		owner.loadingView.setVisibility(View.VISIBLE);
	}
	
}
