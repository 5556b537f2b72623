package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.async.TaskQueue;

final class DetailPresenter extends TaskQueue {
	
	DetailFragment fragment;
	DetailView view;
	DetailListener listener = null;
	
	DetailPresenter(DetailFragment fragment) {
		super(fragment);
		view = fragment;
		this.fragment = fragment;
	}

	@Override
	public void stop() {
		super.stop();
		view = DetailView.NO_OP;
		if (listener != null)
			listener.onStop();
	}
	
	void loadDetail(long detailId) {
		enqueue(new LoadDetailTask(this, this, detailId));
	}

}
