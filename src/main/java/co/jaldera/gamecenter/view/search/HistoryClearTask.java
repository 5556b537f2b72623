/*
 * Clears search history after the user confirms, then empties the fragment's list and hides its
 * bottom layout, through the fragment's package-visible fields.
 */
package co.jaldera.gamecenter.view.search;

import android.view.View;

final class HistoryClearTask implements Runnable
{

    final SearchFragment fragment;

    HistoryClearTask(SearchFragment fragment){
        this.fragment = fragment;
    }

	@Override
	public void run() {
		fragment.historyStore.clearCache();
		fragment.historyAdapter.items.clear();
		// count is kept apart from items, so it must drop to 0 before notifyDataSetChanged, or the
		// list would ask for rows that no longer exist.
		fragment.historyAdapter.count = fragment.historyAdapter.items.size();
		fragment.historyAdapter.notifyDataSetChanged();
		fragment.bottomLayout.setVisibility(View.GONE);
	}
}
