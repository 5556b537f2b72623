/*
 * Handles the network reply for a RankedLoadTask. It caches the body under the request URL with
 * the checker and reports the parsed games with the stored sort order. It then advances
 * currentPage and calls onFinish once that passes pageCount. The status argument is never read.
 */
package pj.ishuaji.game.download;

import java.util.List;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class RankedResponseListener implements ResultListener {
	private final NetworkRequest request;

	private final ResultChecker handler;

	private final RankType sortOrder;

	private final LoadCallback callback;

	final RankedLoadTask task;

	RankedResponseListener(final RankedLoadTask task,
			final NetworkRequest request, final ResultChecker handler,
			final RankType rankType, final LoadCallback callback) {
		this.task = task;
		this.request = request;
		this.handler = handler;
		this.sortOrder = rankType;
		this.callback = callback;
	}

	@Override
	public final void onResult(final String data, final ResultStatus status) {
		task.presenter.cache.save(request.getUrl(), data, handler);
		GameListPresenter temp = task.presenter;
		RankType rankType = sortOrder;
		List array = GameItem.parseGames(data);
		if (array.size() > 0) {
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
}
