/*
 * Task queue for the downloading tab. It holds the fragment as both view and context, runs
 * LoadDownloadingTask, and owns the ProgressWatcher that the task starts.
 */
package co.jaldera.gamecenter.view.manager;

import android.content.Context;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class LocalDownloadPresenter extends TaskQueue {
	
	DownloadListView view = DownloadListView.DEFAULT5;
	ProgressWatcher loader = null;
	Context context;
	
	LocalDownloadPresenter(ManagerFragment2 fragment) {
		super(fragment);
		
		context = fragment.getActivity();
		view = fragment;
	}
	
	@Override
	public final void stop() {
		super.stop();
		// On stop the view falls back to DEFAULT5 and the watcher stops. loader is not cleared, so
		// a later load stops it again before replacing it.
		view = DownloadListView.DEFAULT5;
		if(loader!=null) {
			loader.stop();
		}
	}
	
	final void startLoad(ManagerFragment2 fragment) {
		enqueue(new LoadDownloadingTask(this, this, fragment));
	}
	
}
