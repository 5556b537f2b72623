/*
 * Worker-thread job that loads one page of a category list for GameListPresenter. It builds the
 * request from the category, the page size, the presenter's currentPage and page. If the cache
 * holds a body the checker accepts, that body is used; otherwise the page is fetched
 * asynchronously through ListResponseListener. Both paths apply the same outcome rules to the
 * presenter's counters and the LoadCallback.
 */
package pj.ishuaji.game.download;

import java.util.List;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.AppListRequest;

final class ListLoadTask implements Runnable {
	private final int categoryId;

	private final int pageSize;

	private final LoadCallback callback;

	final GameListPresenter presenter;

	private final int page;

	ListLoadTask(final GameListPresenter presenter, final int categoryId,
			final int pageSize, final int page, final LoadCallback callback) {
		this.presenter = presenter;
		this.categoryId = categoryId;
		this.pageSize = pageSize;
		this.page = page;
		this.callback = callback;
	}

	@Override
	public final void run() {
		ListResultChecker handler = new ListResultChecker(this);
		NetworkRequest request = new AppListRequest(presenter.activity,
				categoryId, pageSize, presenter.currentPage, page);

		if (presenter.cache.exists(request.getUrl(), handler)) {
			// Cached pages are delivered after a short pause, 400 ms for the first page and 200 ms
			// after that; the callbacks below run on this worker thread.
			if (presenter.currentPage == 1) {
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
				}
			} else {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
			}
			final String data = presenter.cache.load(request.getUrl(), handler);
			ResultStatus status = ResultStatus.Good;
			GameListPresenter temp = presenter;

			List array = GameItem.parseGames(data);
			if (array.size() > 0) {
				temp.pageCount = GameItem.parseTotalPages(data);
				temp.updateStates(array);
				callback.onLoadSuccess(RankType.Ranked, array);
				temp.currentPage++;
				// With pageCount 3, loading page 3 moves currentPage to 4, so control falls
				// through to onFinish.
				if (temp.currentPage <= temp.pageCount) {
					return;
				}
			} else if (temp.currentPage == 1) {
				if (GameItem.isSuccess(data)) {
					callback.onEmpty();
					return;
				} else {
					callback.onError();
					return;
				}
			}
			callback.onFinish();
			return;
		}

		request.fetchAsync(new ListResponseListener(this, request, handler,
				callback));
	}
}
