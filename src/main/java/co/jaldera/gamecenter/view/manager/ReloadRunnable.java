/*
 * Asks the complete tab's presenter to run loadCompleteItems again, as on first display.
 */
package co.jaldera.gamecenter.view.manager;

final class ReloadRunnable implements Runnable {
	
	ReloadRunnable(CompleteTabFragment completeTabFragment) {
		this.owner = completeTabFragment;
	}
	
	final CompleteTabFragment owner;
	
	public final void run() {
		owner.presenter.loadCompleteItems();
	}
	
}
