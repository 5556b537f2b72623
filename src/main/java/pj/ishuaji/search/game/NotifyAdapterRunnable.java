/*
 * Runnable that, when run, tells the search fragment's list adapter to redraw its rows, and does
 * nothing while that adapter is null.
 */
package pj.ishuaji.search.game;

final class NotifyAdapterRunnable implements Runnable {
	final FragGameSearch search;
	NotifyAdapterRunnable(FragGameSearch search) {
		super();
		this.search = search;
	}
	@Override
	public final void run() {
		if (search.listAdapter!=null)
			search.listAdapter.notifyDataSetChanged();
	}
}
