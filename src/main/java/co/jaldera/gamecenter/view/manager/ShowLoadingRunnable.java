/*
 * Shows the complete tab's loading view and hides the empty view and the list; showUuidEmptyError
 * posts it.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	
	ShowLoadingRunnable(CompleteTabFragment completeTabFragment) {
		this.owner = completeTabFragment;
	}
	
	final CompleteTabFragment owner;
	
	public final void run() {
		owner.loadingView.setVisibility(View.VISIBLE);
		owner.emptyView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.GONE);
	}
	
}
