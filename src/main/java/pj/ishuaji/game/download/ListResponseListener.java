/*
 * Handles the network reply for a ListLoadTask. It stores the body in the presenter's cache under
 * the request URL, together with the task's checker, then parses the games and drives the callback
 * just as the cached path does. The status argument is never read.
 */
package pj.ishuaji.game.download;

import java.util.List;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.store.ResultChecker;

final class ListResponseListener implements ResultListener {
	private final NetworkRequest request;

	private final ResultChecker handler;

	final ListLoadTask task;

	private final LoadCallback callback;

	ListResponseListener(final ListLoadTask task,
			final NetworkRequest request, final ResultChecker handler,final LoadCallback callback) {
		this.task = task;
		this.request = request;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void onResult(final String data, final ResultStatus status) {
		task.presenter.cache.save(request.getUrl(), data, handler);
		GameListPresenter temp = task.presenter;
		List array = GameItem.parseGames(data);
		if (array.size() > 0) {
			temp.pageCount = GameItem.parseTotalPages(data);
			temp.updateStates(array);
			callback.onLoadSuccess(RankType.Ranked, array);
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

	}
}
