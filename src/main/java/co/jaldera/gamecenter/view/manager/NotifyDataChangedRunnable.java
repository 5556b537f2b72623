/*
 * Redraws the complete tab's list from its current items, and does nothing before the adapter
 * exists.
 */
package co.jaldera.gamecenter.view.manager;

final class NotifyDataChangedRunnable implements Runnable {
	
	NotifyDataChangedRunnable(CompleteTabFragment completeTabFragment) {
		this.owner = completeTabFragment;
	}
	
	final CompleteTabFragment owner;
	
	public final void run() {
		if(owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}
	
}
