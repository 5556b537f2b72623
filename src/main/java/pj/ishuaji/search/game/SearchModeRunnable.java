package pj.ishuaji.search.game;

final class SearchModeRunnable implements Runnable {
	final FragGameSearch search;
	SearchModeRunnable(FragGameSearch search) {
		super();
		this.search = search;
	}
	@Override
	public final void run() {
		// Runs only when more pages exist and no load is in flight, so repeated posts cannot start
		// overlapping page loads.
		if (search.canLoadMore && !search.isLoadingMore) {
			switch (FragGameSearch.loadType) {
			case All:
				search.loader.loadPage(FragGameSearch.loadType,search);
			break;
			case Latest:
				search.loader.loadPage(FragGameSearch.loadType,search);
			break;
			case Ranked: {
				GameSearchLoader loader = search.loader;
				GameSearchCallback callback = search;
				if (loader.page != 1) {
					GameSortType rankedType = GameSortType.Ranked;
					callback.onRefreshing();
				}
				// Ranked pages load on their own new thread rather than through loadPage.
				new Thread(new RankedLoadTask(loader, callback)).start();
			}
			break;
			}
		}
	}
}
