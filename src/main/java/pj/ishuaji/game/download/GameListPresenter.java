/*
 * Drives game list loading and download actions for an activity. The start methods reset the page
 * counter to 1, signal onPrepare and start a worker thread running a ListLoadTask or
 * RankedLoadTask. That task reads currentPage, sets pageCount and advances the page on success.
 * Later calls to runLoad or runSortedLoad fetch the next page and signal onLoadMore first. The
 * presenter also sets each GameItem's DownloadState from installed packages and DownloadManager
 * tasks, starts downloads, and reports pending and completed task counts to a PositionListener.
 */
package pj.ishuaji.game.download;

import android.support.v4.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;

import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import co.jaldera.gamecenter.utils.TipHelper;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

public final class GameListPresenter {
	/**
	 * Shared with the load tasks, which run on other threads: currentPage is the next page to
	 * request, and pageCount is the total reported by the last response. Both stay -1 until a load
	 * starts.
	 */
	int currentPage = -1;
	int pageCount = -1;

	KeyValueStore cache;
	FragmentActivity activity;
	DownloadManager downloadManager;
	private final PositionListener listener;

	public GameListPresenter(final FragmentActivity activity,
			final PositionListener listener) {
		this.activity = activity;
		this.downloadManager = SoftApplication.instance2.getDownloadManager();
		this.listener = listener;
		cache = KeyValueStoreImpl.getInstance(this.activity);
		// The constructor reports both counts right away, so the listener must already be usable;
		// PositionListener.noOpListener can be passed when no listener is wanted.
		updatePendingCount();
		updateCompletedCount(TaskType.Game);
	}

	final void startLoad(final int categoryId, final int dir,
			final int pagenum, final LoadCallback callback) {
		currentPage = 1;
		RankType sortOrder = RankType.Ranked;
		callback.onPrepare();
		// dir becomes the task's page size and pagenum its page argument, passed through runLoad's
		// len and ddl.
		runLoad(categoryId, dir, pagenum, callback);
	}

	final void startSortedLoad(final RankType sortOrder, final int categoryId,
			final int dir, final LoadCallback callback) {
		currentPage = 1;
		callback.onPrepare();
		runSortedLoad(sortOrder, categoryId, dir, callback);
	}

	void updateStates(List data) {
		final Iterator iter = data.iterator();

		while (true) {
			if (!iter.hasNext()) {
				return;
			}

			final GameItem item = (GameItem) iter.next();
			// An installed package takes priority over any download task. Otherwise the task
			// status decides: an errored task shows as Undownload, a waiting task as Operating,
			// and a missing task as Undownload.
			if (item.packageName != null
					&& AppManagerImpl.getInstance(activity).isInstalled(
							item.packageName)) {
				item.state = DownloadState.Install;
				continue;
			}

			final DownloadTask task = downloadManager.getTask(item.id,
					TaskType.Game);
			if (task == null) {
				item.state = DownloadState.Undownload;
			} else {
				switch (task.status) {
				case Downloading:
					item.state = DownloadState.Downloading;
					break;
				case Complete:
					item.state = DownloadState.Complete;
					break;
				case Error:
					item.state = DownloadState.Undownload;
					break;
				case Pause:
					item.state = DownloadState.Pause;
					break;
				case Waiting:
					item.state = DownloadState.Operating;
					break;
				}
			}
		}
	}

	void runLoad(final int ctgId, final int len, final int ddl,
			final LoadCallback callback) {
		if (currentPage != 1) {
			callback.onLoadMore();
		}
		new Thread(new ListLoadTask(this, ctgId, len, ddl, callback)).start();
	}

	void runSortedLoad(final RankType sortOrder, final int ctgId,
			final int len, final LoadCallback callback) {
		if (currentPage != 1) {
			callback.onLoadMore();
		}
		new Thread(
				new RankedLoadTask(this, ctgId, len, sortOrder, callback))
				.start();
	}

	final void downloadGame(final GameItem item) {
		// An existing task for this game is left untouched; in both cases the pending count is
		// refreshed afterwards.
		if (!downloadManager.hasTask(item.id, TaskType.Game)) {
			TipHelper.show(activity, true, false, R.drawable.new_740);

			final DownloadTask task;
			// A blank package name, or the literal text "null", falls back to the game id for the
			// local file name and the task's last argument; for example, id 42 is saved as 42.apk
			// in the apk directory.
			if (item.packageName == null
					|| item.packageName.trim().equalsIgnoreCase("")
					|| item.packageName.trim().equalsIgnoreCase("null")) {
				final String localPath = StoragePaths.apkDir + item.id + ".apk";
				task = DownloadTaskFactory.createTask(item.id, item.name,
						localPath, item.apkPath, item.iconPath, TaskType.Game,
						String.valueOf(item.id));
			} else {
				final String localPath = StoragePaths.apkDir + item.packageName
						+ ".apk";

				task = DownloadTaskFactory.createTask(item.id, item.name,
						localPath, item.apkPath, item.iconPath, TaskType.Game,
						item.packageName);
			}
			// The task is saved before it is started, and the item is marked Operating so its row
			// shows that state the next time it is bound.
			downloadManager.saveTask(task);
			item.state = DownloadState.Operating;
			downloadManager.startTask(item.id, TaskType.Game,
					item.md5);
		}
		updatePendingCount();
	}

	public final void updateCompletedCount(final TaskType taskType) {
		final List tasks = SoftApplication.instance2.getDownloadManager().getAll();
		final int completedNum;
		if (tasks != null) {
			int count = 0;

			for (DownloadTask task : (List<DownloadTask>) tasks) {
				// Counts only visible completed tasks of the given type and reports the total
				// through onPositionChanged; a null task list reports 0.
				if (task.status == DownloadStatus.Complete
						&& DownloadManager.typeOf(task) == taskType
						&& task.visible) {
					count++;
				}
			}
			completedNum = count;
		} else {
			completedNum = 0;
		}
		listener.onPositionChanged(completedNum);
	}

	public final void updatePendingCount() {
		final List tasks = SoftApplication.instance2.getDownloadManager().getAll();
		final int pendingNum;
		if (tasks != null) {
			int count = 0;

			for (DownloadTask task : (List<DownloadTask>) tasks) {
				// Error and Waiting tasks count for every type, but Downloading tasks count only
				// when the type is not Private, Act or Dialog. Hidden tasks never count.
				if ((task.status == DownloadStatus.Error
						|| task.status == DownloadStatus.Waiting
						|| (task.status == DownloadStatus.Downloading
								&& DownloadManager.typeOf(task) != TaskType.Private
								&& DownloadManager.typeOf(task) != TaskType.Act
								&& DownloadManager.typeOf(task) != TaskType.Dialog))
						&& task.visible) {
					count++;
				}
			}
			pendingNum = count;
		} else {
			pendingNum = 0;
		}
		listener.onCountChanged(pendingNum);
	}

}
