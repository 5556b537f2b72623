/*
 * Background job that builds the local game list from the download manager's finished tasks and
 * reports through the controller's callback. It calls onLoadStart first, then onLoadSuccess with
 * the items, or onLoadFinish when none were found. A completed game task whose file still exists
 * becomes a LocalGameItem with a size label in MB and an installed or default state. A completed
 * game task whose file is gone is deleted from the download manager.
 */
package pj.ishuaji.game.local;

import android.app.Activity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.install.AppManager;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class LocalGameLoader implements Runnable {
	final LocalGameController controller;

	LocalGameLoader(LocalGameController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		// The callback is read from the controller at each call, so a screen that reset it to
		// EMPTY stops receiving results partway through a load.
		controller.callback.onLoadStart();

		// In my-resource mode the job ends right after onLoadStart, and neither success nor finish
		// is reported.
		if (controller.myResourceOnly) {
			return;
		}

		final Activity activity = controller.activity;
		final List<DownloadTask> downloadList = controller.downloadManager.getFinished();
		final LinkedList<LocalGameItem> list = new LinkedList<LocalGameItem>();

		FrameworkConfig.init(activity);

		// If the framework config is not ready, no task is examined, and the empty list leads to
		// onLoadFinish.
		if (FrameworkConfig.isReady()) {

			DownloadManager downloadManager = SoftApplication.instance2.getDownloadManager();

			AppManager appManager = AppManagerImpl.getInstance(activity);
			// Walking from the end puts the last finished task first. For example, finished tasks
			// A, B, C become items C, B, A.
			for (int i = downloadList.size() - 1; i >= 0; --i) {
				DownloadTask task = downloadList.get(i);
				if (task != null && DownloadManager.typeOf(task) == TaskType.Game) {
					if (task.status == DownloadStatus.Complete) {
						final String savePath = task.filePath;
						File file = new File(savePath);
						if (file.exists()) {
							LocalGameItem item = new LocalGameItem();
							item.gameId = task.id;
							item.title = task.title;

							SizeFormatter sizeFormatter = SizeFormatter.getInstance();
							// The size is the task's total bytes formatted in MB, with "MB"
							// appended.
							item.size = new StringBuilder(String.valueOf(sizeFormatter.format(task.totalBytes, SizeUnit.MB))).append("MB").toString();
							item.iconUrl = task.iconUrl;
							item.packageName = task.packageName;

							// The state is Install when the app manager reports the package
							// installed, and Default otherwise.
							item.state = appManager.isInstalled(item.packageName) ? LocalGameState.Install : LocalGameState.Default;
							list.add(item);
						} else {
							// 文件已经不存在，删除此任务。
							downloadManager.deleteTaskAndNotify(task.id, TaskType.Game);
						}
					}
				}
			}
		}

		if (list.size() > 0) {
			controller.callback.onLoadSuccess(list);

		} else {
			controller.callback.onLoadFinish();

		}
	}
}
