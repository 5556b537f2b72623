/*
 * Queued task that builds the downloading tab's list. It first calls showUuidEmptyError on the
 * view, then keeps the DownloadManager entries in Downloading, Pause or Waiting state that convert
 * to a DownloadItem. It shows those entries or the empty state. Finally it replaces the
 * presenter's ProgressWatcher, stopping any old one, so the fragment keeps receiving progress.
 */
package co.jaldera.gamecenter.view.manager;

import android.content.Context;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.download.DownloadState;

import java.util.LinkedList;
import java.util.List;
import co.jaldera.gamecenter.observer.ProgressWatcher;

final class LoadDownloadingTask extends QueuedTask {

	final LocalDownloadPresenter presenter;
	private final ManagerFragment2 fragment;
	
	LoadDownloadingTask(LocalDownloadPresenter presenter, TaskQueue presenterQueue, ManagerFragment2 frag) {
		super(presenterQueue);
		this.presenter = presenter;
		this.fragment = frag;
	}
	
	@Override
	protected final void execute() {
		this.presenter.view.showUuidEmptyError();
		
		Context context = this.presenter.context;
		List<DownloadInfo> downloads = DownloadManager.getInstance(context).getDownloads();
		List<DownloadItem> items = new LinkedList<DownloadItem>();
		for(DownloadInfo info : downloads) {
			if(info.getState() == DownloadState.Downloading
					|| info.getState() == DownloadState.Pause
					|| info.getState() == DownloadState.Waiting) {
				// fromDownload returns null for unsaved entries or ones without an extra, and
				// those downloads are skipped.
				DownloadItem i = DownloadItem.fromDownload(info);
				if(i != null) {
					items.add(i);
				}
			}
		}
		
		// With no matching entries the view gets showEmpty instead of an empty list.
		if(items.size() > 0) {
			presenter.view.showList(items);
		} else {
			presenter.view.showEmpty();
		}
		
		LocalDownloadPresenter pres = this.presenter;
		ManagerFragment2 frag = this.fragment;
		// Stopping the old watcher first means a repeated load leaves only one watcher running for
		// this presenter.
		if(pres.loader != null) {
			pres.loader.stop();
		}
		pres.loader = new ProgressWatcher(frag);
		pres.loader.start();
	}

}
