package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.utils.request.AppInfoRequest;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class LoadAppTask extends QueuedTask {

	final HomePresenter presenter;

	LoadAppTask(HomePresenter paramHomePresenter, TaskQueue paramTaskQueue) {
		super(paramTaskQueue);
		this.presenter = paramHomePresenter;
	}

	@Override
	protected final void execute() {
		// The callback hears onLoad before the request starts. Any earlier download watcher is
		// stopped, so only the newest one listens.
		this.presenter.state.onLoad();
		new AppInfoRequest()
				.load(new AppInfoCallback(this));
		HomePresenter localHomePresenter = this.presenter;
		if (localHomePresenter.reloadTask != null)
			localHomePresenter.reloadTask.stop();
		localHomePresenter.reloadTask = new ProgressWatcher(
				localHomePresenter.fragment);
		localHomePresenter.reloadTask.start();
	}
}
