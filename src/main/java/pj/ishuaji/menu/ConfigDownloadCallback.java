/*
 * Handles the server reply to a menu config request sent by ConfigSync.refreshConfig. It parses
 * the JSON, and when code is 1 and a menufile URL is present, it queues a hidden private download
 * of config.xml to configPath, checked against the reply's md5. A paused or running task with the
 * same id is restarted with the new md5 instead of being replaced. Otherwise any old task is
 * deleted and a fresh one is saved and started. A null reply does nothing, and parse errors are
 * only printed.
 */
package pj.ishuaji.menu;

import android.content.Context;

import org.json.JSONObject;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class ConfigDownloadCallback implements ResultListener {
	private final Context context;
	private final String configPath;

	ConfigDownloadCallback(Context context, String configPath) {
		this.context = context;
		this.configPath = configPath;
	}

	@Override
	public final void onResult(String msg, ResultStatus status) {
		if (msg != null) {
			try {
				final JSONObject resObj = new JSONObject(msg);
				if (resObj.has("code") && resObj.getInt("code") == 1
						&& resObj.has("menufile")) {
					final String fileUrl = resObj.getString("menufile");
					// Only menufile is checked with has(), so a reply without md5 throws here and
					// is caught below, and no task is created.
					final String md5 = resObj.getString("md5");
					// The id comes from the fixed file name, so every refresh maps to the same
					// task and getTask can find an earlier one.
					final int taskId = "config.xml".hashCode();
					boolean createTask = true;
					final DownloadManager manager = ((SoftApplication) context.getApplicationContext()).getDownloadManager();
					if (manager.getTask(taskId, TaskType.Private) != null) {
						final DownloadTask task = manager.getTask(taskId, TaskType.Private);
						// The existing task is hidden whatever its status, even when it is
						// replaced below.
						task.visible = false;
						if (task.status == DownloadStatus.Pause
								|| task.status == DownloadStatus.Downloading) {
							// 任务已暂停或正在下载，只更新md5
							manager.startTask(taskId, TaskType.Private, md5);
							createTask = false;
						}
					}

					if (createTask) {
						final DownloadTask task = DownloadTaskFactory
										.createTask(taskId, "config.xml", configPath, fileUrl, fileUrl,
														TaskType.Private, md5);
						task.visible = false;
						// Any task left in another status is removed first, so saveTask stores the
						// new task under the same id.
						manager.deleteTaskAndNotify(taskId, TaskType.Private);
						manager.saveTask(task);
						manager.startTask(taskId, TaskType.Private, md5);
					}
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
}
