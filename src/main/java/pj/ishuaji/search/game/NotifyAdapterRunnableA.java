/*
 * Posted when a game download reports progress; redraws the result list if an adapter exists.
 */
package pj.ishuaji.search.game;

final class NotifyAdapterRunnableA implements Runnable {
    final FragGameSearch search;

    NotifyAdapterRunnableA(FragGameSearch search1) {
        search = search1;
    }

	@Override
	public final void run() {
		if (search.listAdapter != null) {
			search.listAdapter.notifyDataSetChanged();
		}
	}
}
