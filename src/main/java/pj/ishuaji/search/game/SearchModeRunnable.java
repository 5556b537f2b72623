/*
 * Runnable that asks for the next page of game results only when the fragment allows more loading
 * and is not already loading. It picks the call by the static load type shared on the fragment
 * class.
 */
package pj.ishuaji.search.game;

final class SearchModeRunnable implements Runnable {
	final FragGameSearch search;
	SearchModeRunnable(FragGameSearch search) {
		super();
		this.search = search;
	}
	@Override
	public final void run() {
		if (search.canLoadMore && !search.isLoadingMore) {
			switch (FragGameSearch.loadType) {
			case All:
				search.loader.loadPage(FragGameSearch.loadType,search);
			break;
			case Latest:
				search.loader.loadPage(FragGameSearch.loadType,search);
			break;
			// Ranked mode reports loading only past the first page, then loads on a new background
			// thread instead of through loadPage.
			case Ranked: {
				GameDownloadController loader = search.loader;
				SearchCallback callback = search;
				if (loader.page != 1) {
					SortType rankedType = SortType.Ranked;
					callback.onLoading();
				}
				new Thread(new LatestSearchTask(loader, callback)).start();
			}
			break;
			}
		}
	}
}
