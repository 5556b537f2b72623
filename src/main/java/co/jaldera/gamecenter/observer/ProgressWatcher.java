package co.jaldera.gamecenter.observer;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadListener;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.callback.DetailCallbacks;
import co.jaldera.gamecenter.download.DownloadObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the download manager while started and passes every changed download to the items
 * of its view; each item that takes it is handed back to the view to redraw.
 */
public final class ProgressWatcher implements DownloadListener {
	private ObservableView view;
	private DetailCallbacks page;

	public ProgressWatcher(ObservableView view) {
		this.view = view;
	}

	public ProgressWatcher(DetailCallbacks page) {
		this.page = page;
	}

	public final void start() {
		DownloadManager.init(GameCenterApp.instance);
		DownloadManager.addListener(this);
	}

	public final void stop() {
		DownloadManager.removeListener(this);
		view = null;
		page = null;
	}

	private void dispatch(DownloadInfo info) {
		DetailCallbacks host = page;
		if (host != null && info != null) {
			Object data = host.getData();
			if (data instanceof DownloadObserver && ((DownloadObserver) data).matches(info)) {
				((DownloadObserver) data).update(info);
				host.refresh();
			}
		}
		ObservableView target = view;
		if (target == null || info == null) {
			return;
		}
		List items = target.getItems();
		if (items == null) {
			return;
		}
		for (Object item : new ArrayList(items)) {
			if (item instanceof DownloadObserver) {
				DownloadObserver observer = (DownloadObserver) item;
				if (observer.matches(info)) {
					observer.update(info);
					target.onItemChanged(item);
				}
			}
		}
	}

	@Override
	public final void onDownloadStart(DownloadInfo downloadInfo, long currentSize, long totalSize,
			int type, String mimeType, String fileName) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onPause(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onCancel(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onDownloadComplete(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onWaiting(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onError(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onInstalling(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onInstalled(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}

	@Override
	public final void onFinished(DownloadInfo downloadInfo) {
		dispatch(downloadInfo);
	}
}
