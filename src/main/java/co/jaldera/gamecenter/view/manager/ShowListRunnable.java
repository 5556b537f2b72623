/*
 * Shows the complete tab's list: it hides the loading and empty views and installs a new
 * CompleteAdapter for the given items.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

import java.util.List;

final class ShowListRunnable implements Runnable {
	
	ShowListRunnable(CompleteTabFragment completeTabFragment, List items) {
		this.owner = completeTabFragment;
		this.items = items;
	}
	
	final CompleteTabFragment owner;
	private final List items;
	
	public final void run() {
		owner.loadingView.setVisibility(View.GONE);
		owner.emptyView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		
		// A fresh adapter each time means getItems and later redraws work on this newest list.
		owner.adapter = new CompleteAdapter(owner, items);
		owner.listView.setAdapter(owner.adapter);
		
		// A new GroupClickListener also resets the recorded open group to none, matching the new
		// adapter.
		owner.listView.setOnGroupClickListener(new GroupClickListener(this));
	}
	
}
