package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;

import com.loopj.android.http.RequestParams;

/**
 * Asks for the count of new games shown on the home page's badge.
 */
final class DownloadCountTask extends QueuedTask {
	final HomePresenter presenter;
	private Cancelable request = null;

	DownloadCountTask(HomePresenter presenter, TaskQueue queue) {
		super(queue);
		this.presenter = presenter;
	}

	@Override
	protected final void execute() {
		RequestParams params = GameCenterApp.instance.buildParams(false);
		request = HttpUtils.request(null, "http://api.gamecenter.example/game/home/badge", params,
				new DownloadCountCallback(this));
		removeFromQueue();
	}

	@Override
	public final void cancel() {
		super.cancel();
		if (request != null) {
			request.cancel();
		}
	}
}
