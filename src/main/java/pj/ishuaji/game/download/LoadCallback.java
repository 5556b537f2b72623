package pj.ishuaji.game.download;

import java.util.List;

/**
 * Lifecycle hooks that a list load calls: prepare, load more, page success, empty, error, finish.
 */
interface LoadCallback {
	public void reload();

	public void onLoadSuccess(RankType rankType, List data);

	public void onPrepare();

	public void onLoadMore();

	public void onEmpty();

	public void onError();

	public void onFinish();
}
