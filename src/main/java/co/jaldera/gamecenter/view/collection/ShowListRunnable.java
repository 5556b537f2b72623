/*
 * Shows the list view alone and builds a new adapter over the loaded list, replacing any earlier
 * adapter.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

import java.util.List;

final class ShowListRunnable implements Runnable {
	final CollectionFragment fragment;
	private final List list;
	ShowListRunnable(CollectionFragment fragment, List list){
		this.fragment = fragment;
		this.list = list;
	}
	@Override
	public final void run() {
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.noNetView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.emptyView.setVisibility(View.GONE);
		fragment.adapter = new CollectionAdapter(fragment, list);
		fragment.listView.setAdapter(fragment.adapter);
		// A new group listener per adapter clears the remembered open group.
		fragment.listView.setOnGroupClickListener(new GroupClickListener(this));
	}
}
