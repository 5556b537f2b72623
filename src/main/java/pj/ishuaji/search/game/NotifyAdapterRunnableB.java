/*
 * Posted when a game download completes; redraws the result list if an adapter exists.
 */
package pj.ishuaji.search.game;

final class NotifyAdapterRunnableB implements Runnable {
    final FragGameSearch search;

    NotifyAdapterRunnableB(FragGameSearch search1) {
        search = search1;
    }

	@Override
	public final void run() {
		if (search.listAdapter != null) {
			search.listAdapter.notifyDataSetChanged();
		}
	}
}
