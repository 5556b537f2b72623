/*
 * Main-thread task that installs a new LocalGameAdapter for the loaded items and sends item taps
 * and long taps to the fragment. It then hides the loading and error views and shows the content
 * view.
 */
package pj.ishuaji.game.local;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class ListShowTask implements Runnable {
	final FragGameLocal fragment;
	private final ListView listView;
	private final List items;
	private final View loadingView;
	private final View errorView;
	private final View contentView;

	ListShowTask(FragGameLocal fragment, ListView listView, List items, View loadingView, View errorView, View contentView) {
		this.fragment = fragment;
		this.listView = listView;
		this.items = items;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		// A fresh adapter replaces any earlier one on each load, so the list shows the items from
		// the latest load only.
		listView.setAdapter(new LocalGameAdapter(fragment, items));
		listView.setOnItemClickListener(fragment);
		listView.setOnItemLongClickListener(fragment);

		// update views
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
}
