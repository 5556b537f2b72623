/*
 * Counts the download tasks that are still queued or running and reports the total through the
 * owner's listener. Only visible tasks of ordinary types are counted.
 */
package pj.ishuaji.flash;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;

import java.util.List;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

/** 后台待处理任务计数：统计等待/进行中的下载任务数量。 */
final class PendingCountTask implements Runnable {

	final FlashController owner;

	PendingCountTask(FlashController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		int count = 0;
		List<DownloadTask> tasks = SoftApplication.instance2.getDownloadManager().getAll();
		if (tasks != null) {
			for (DownloadTask task : tasks) {
				// A task counts only if it is Waiting or Downloading, visible, and not of type
				// Private, Act or Dialog. A null task list gives 0, which is still reported.
				if ((task.status == DownloadStatus.Waiting || task.status == DownloadStatus.Downloading)
					&& DownloadManager.typeOf(task) != TaskType.Private
					&& DownloadManager.typeOf(task) != TaskType.Act
					&& DownloadManager.typeOf(task) != TaskType.Dialog
					&& task.visible) {
					count++;
				}
			}
		}
		owner.listener.onPendingCount(count);
	}
}
