/*
 * Worker-thread job that loads one page for a sort order. The request is built from the category,
 * the page size and the presenter's currentPage; sortOrder is only passed on to the callback. A
 * cached body that the JsonResultChecker accepts is served after a pause; otherwise
 * RankedResponseListener handles the network reply. Both paths share the same page and callback
 * rules.
 */
package pj.ishuaji.game.download;

import java.util.List;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.AppListRequest;

final class RankedLoadTask implements Runnable {
	final GameListPresenter presenter;

	private final RankType sortOrder;

	private final int categoryId;

	private final LoadCallback callback;

	private final int pageSize;

	RankedLoadTask(final GameListPresenter presenter, final int categoryId,
			final int pageSize, final RankType rankType,
			final LoadCallback callback) {
		this.presenter = presenter;
		this.categoryId = categoryId;
		this.pageSize = pageSize;
		this.sortOrder = rankType;
		this.callback = callback;
	}

	@Override
	public final void run() {
		JsonResultChecker handler = new JsonResultChecker(this);
		NetworkRequest request = new AppListRequest(presenter.activity,
				categoryId, pageSize, presenter.currentPage);
		if (presenter.cache.exists(request.getUrl(), handler)) {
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
			ResultStatus resultSt = ResultStatus.Good;
			GameListPresenter temp = presenter;
			RankType rankType = sortOrder;
			List array = GameItem.parseGames(data);
			if (array.size() > 0) {
				// States are filled in and the callback runs before pageCount is read from this
				// response, so the callback still sees the value from the previous page.
				temp.updateStates(array);
				callback.onLoadSuccess(rankType, array);
				temp.pageCount = GameItem.parseTotalPages(data);
				temp.currentPage++;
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
		request.fetchAsync(new RankedResponseListener(this, request, handler,
				sortOrder, callback));
	}
}
