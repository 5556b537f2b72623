/*
 * Puts the complete tab into its empty state. The empty view is also the tap target that retries
 * loading.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class ShowEmptyRunnable implements Runnable {
	
	ShowEmptyRunnable(CompleteTabFragment completeTabFragment) {
		this.owner = completeTabFragment;
	}
	
	final CompleteTabFragment owner;
	
	public final void run() {
		owner.loadingView.setVisibility(View.GONE);
		owner.emptyView.setVisibility(View.VISIBLE);
		owner.listView.setVisibility(View.GONE);
	}
	
}
