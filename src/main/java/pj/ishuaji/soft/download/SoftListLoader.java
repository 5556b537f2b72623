/*
 * Drives paged loading of the soft list. loadPaged and loadSorted reset page to 1, show the empty
 * state and start a PagedLoadTask or a RankedLoadTask on a new thread. The replies come back
 * through handlePagedResult or handleSortedResult, which parse the items, set their statuses,
 * deliver them and advance page until it passes pageCount. page and pageCount are read and written
 * by those worker threads. countDownloading separately reports a task count to the sortType
 * listener.
 */
package pj.ishuaji.soft.download;

import android.support.v4.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.PositionListener;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

final class SoftListLoader {

	public SoftListLoader(FragmentActivity activity2,
			PositionListener sortType) {
		// page and pageCount stay at -1 until a load starts.
		page = -1;
		pageCount = -1;
		requestCallback = new ListRequestCallback(this);
		activity = activity2;
		app = SoftApplication.instance2;
		this.sortType = sortType;
		manager = app.getDownloadManager();
		httpClient = KeyValueStoreImpl.getInstance(this.activity);
	}

	/**
	 * An installed pkg always wins and makes the bean Install. Otherwise the Soft download task
	 * with the same id decides, and no task means Undownload. Example: a task in Error maps to 3,
	 * so the bean becomes Undownload; Waiting maps to 5, giving Operating. A task status with no
	 * mapping gives 0, which matches no case, so the bean keeps its current status.
	 */
	final void updateStatuses(List list) {
		Iterator<?> iterator = list.iterator();

		while (iterator.hasNext()) {
			SoftListBean softlistbean = (SoftListBean) iterator.next();
			if (softlistbean.pkg != null
					&& AppManagerImpl.getInstance(activity).isInstalled(
							softlistbean.pkg)) {
				softlistbean.status = DownloadStatus.Install;
				continue;
			}
			DownloadTask downloadtask = manager.getTask(softlistbean.id,
					TaskType.Soft);
			if (downloadtask == null)
				softlistbean.status = DownloadStatus.Undownload;
			else
				switch (getStatusMapping()[downloadtask.status.ordinal()]) {
				case 1:
					softlistbean.status = DownloadStatus.Downloading;
					break;

				case 2:
					softlistbean.status = DownloadStatus.Complete;
					break;

				case 3:
					softlistbean.status = DownloadStatus.Undownload;
					break;

				case 4:
					softlistbean.status = DownloadStatus.Pause;
					break;

				case 5:
					softlistbean.status = DownloadStatus.Operating;
					break;
				}
		}
	}

	/**
	 * Delivers a page of the filtered list and advances the page counter;
	 * reports no results on an empty first page, else the end of the list.
	 */
	static void handlePagedResult(SoftListLoader loader, String s,
			SoftListCallback callback) {
		List list = SoftListBean.parseList(s);
		if (list.size() > 0) {
			loader.updateStatuses(list);
			callback.onSoftListLoaded(SortType.Ranked, list);
			loader.pageCount = SoftListBean.parsePageNum(s);
			loader.page++;
			// Example: when pagenum is 3, loading page 1 sets page to 2 and returns. After page 3,
			// page becomes 4, which is greater than 3, so control falls through to
			// disableAutoLoad. When pagenum is missing, pageCount is -1 and auto-load stops after
			// the first page.
			if (loader.page <= loader.pageCount)
				return;
		} else if (loader.page == 1) {
			callback.showContent();
			return;
		}
		callback.disableAutoLoad();
	}

	/**
	 * Delivers a page of the sorted list and advances the page counter;
	 * reports no results on an empty first page, else the end of the list.
	 */
	static void handleSortedResult(SoftListLoader loader, SortType sorttype,
			String s, SoftListCallback callback) {
		List list = SoftListBean.parseList(s);
		if (list.size() > 0) {
			loader.updateStatuses(list);
			// Items are reported under the requested sort type, whereas the paged handler always
			// reports Ranked.
			callback.onSoftListLoaded(sorttype, list);
			loader.pageCount = SoftListBean.parsePageNum(s);
			loader.page++;
			if (loader.page <= loader.pageCount)
				return;
		} else if (loader.page == 1) {
			callback.showContent();
			return;
		}
		callback.disableAutoLoad();
	}

	/**
	 * Builds, on first use, a table from each framework download status ordinal to a case number:
	 * Downloading 1, Complete 2, Error 3, Pause 4, Waiting 5, and 0 for the rest. Each entry is
	 * set in its own try, so a constant missing at run time leaves only that entry at 0.
	 */
	private static int[] getStatusMapping() {
		int[] mapping = statusMapping;
		if (mapping == null) {
			mapping = new int[cn.seltavex.framework.download.DownloadStatus.values().length];
			try {
				mapping[cn.seltavex.framework.download.DownloadStatus.Complete.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				mapping[cn.seltavex.framework.download.DownloadStatus.Downloading.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				mapping[cn.seltavex.framework.download.DownloadStatus.Error.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				mapping[cn.seltavex.framework.download.DownloadStatus.Pause.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				mapping[cn.seltavex.framework.download.DownloadStatus.Waiting.ordinal()] = 5;
			} catch (NoSuchFieldError ignored) {
			}
			statusMapping = mapping;
		}
		return mapping;
	}

	// Counts visible tasks that failed, are waiting, or are downloading
	// for a type other than Private, Act and Dialog.
	public final void countDownloading() {
		List list = SoftApplication.instance2.getDownloadManager().getAll();
		int i = 0;
		// When the manager returns a null list, the count reported is 0.
		if (list != null) {
			DownloadTask downloadtask;
			for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
				downloadtask = (DownloadTask) iterator.next();
				// Example: a visible Downloading task of type Soft is counted. The same task of
				// type Act is skipped, and so is any task that is not visible.
				if ((downloadtask.status != cn.seltavex.framework.download.DownloadStatus.Error
						&& downloadtask.status != cn.seltavex.framework.download.DownloadStatus.Waiting
						&& (downloadtask.status != cn.seltavex.framework.download.DownloadStatus.Downloading
								|| DownloadManager.typeOf(downloadtask) == TaskType.Private
								|| DownloadManager.typeOf(downloadtask) == TaskType.Act
								|| DownloadManager.typeOf(downloadtask) == TaskType.Dialog))
						|| !downloadtask.visible) {
					continue;
				}
				i++;
			}
		}
		sortType.onCountChanged(i);
	}

	final void loadPaged(int categoryId, int pageNum, int pageSize, SoftListCallback softlistcallback) {
		// page is reset before the worker starts, so the first reply is handled as page 1; an
		// empty reply then leads to showContent.
		page = 1;
		softlistcallback.showEmptyState();
		startPagedLoad(categoryId, pageNum, pageSize, softlistcallback);
	}

	final void loadSorted(SortType sorttype, int pageSize, int pageNum,
			SoftListCallback softlistcallback) {
		page = 1;
		softlistcallback.showEmptyState();
		startSortedLoad(sorttype, pageSize, pageNum, softlistcallback);
	}

	/**
	 * Unlike loadPaged, this leaves page as it is and fetches whatever page the counter now holds.
	 */
	final void startPagedLoad(int categoryId, int pageNum, int pageSize,
			SoftListCallback softlistcallback) {
		(new Thread(new PagedLoadTask(this, softlistcallback, pageNum, categoryId, pageSize)))
				.start();
	}

	/**
	 * Leaves page unchanged. For any page other than 1, showNetworkError is called before the
	 * worker starts.
	 */
	final void startSortedLoad(SortType sorttype, int pageSize, int pageNum,
			SoftListCallback softlistcallback) {
		if (page != 1) {
			softlistcallback.showNetworkError();
		}
		(new Thread(new RankedLoadTask(this, pageNum, pageSize, sorttype, softlistcallback)))
				.start();
	}

	/**
	 * 1-based number of the next page to request, advanced by the result handlers.
	 */
	int page;
	/**
	 * Total page count taken from the pagenum of the last non-empty reply, or -1 when that reply
	 * has none.
	 */
	int pageCount;
	final PositionListener sortType;
	final FragmentActivity activity;
	final ResultListener requestCallback;
	SoftItemMarker listener;
	final KeyValueStore httpClient;
	private static int statusMapping[];
	DownloadManager manager;
	private final SoftApplication app;
}
