package co.jaldera.gamecenter.view.download;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.utils.request.AppInfoRequest;

final class LoadAppTask extends QueuedTask {

	final HomePresenter presenter;

	LoadAppTask(HomePresenter paramHomePresenter, TaskQueue paramTaskQueue) {
		super(paramTaskQueue);
		this.presenter = paramHomePresenter;
	}

	@Override
	protected final void execute() {
		// The callback hears onLoad before the request starts. Any earlier ReloadTask is
		// cancelled, so only the newest one stays uncancelled.
		this.presenter.state.onLoad();
		new AppInfoRequest()
				.load(new AppInfoCallback(this));
		HomePresenter localHomePresenter = this.presenter;
		if (localHomePresenter.reloadTask != null)
			localHomePresenter.reloadTask.cancel();
		localHomePresenter.reloadTask = new ReloadTask(
				localHomePresenter.fragment);
		localHomePresenter.reloadTask.execute();
	}
}
