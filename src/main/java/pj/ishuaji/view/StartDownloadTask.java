/*
 * Runnable that starts or resumes the download behind a MenuItemView by looking up the item's
 * Dialog-type task. A Downloading task is started again, and a Pause task is handed to the view's
 * resumeTask. An Error or missing task is replaced by a new task, which is saved and started. Any
 * other status leaves the existing task as it is.
 */
package pj.ishuaji.view;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;

final class StartDownloadTask implements Runnable {
    final MenuItemView view;

    StartDownloadTask(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        boolean taskCreated = false;
        if (this.view.downloadManager.getTask(
                this.view.taskId,
                TaskType.Dialog) != null) {
            DownloadTask task = this.view.downloadManager
                    .getTask(this.view.taskId,
                            TaskType.Dialog);
            // Reattaches the existing task before any status branch runs, even a branch that then
            // does nothing.
            task.detached = false;
            if (task.status == DownloadStatus.Downloading) {
                this.view.downloadManager.startTask(
                        this.view.taskId,
                        TaskType.Dialog);
                // Only a view that still holds the EMPTY listener gets an InstallFileListener for
                // the task's file path. A listener that is already set is kept.
                if (this.view.eventListener == DownloadListener.EMPTY) {
                    final String fileName = task.filePath;
                    this.view.eventListener = new InstallFileListener(this, fileName);
                }
            } else if (task.status == DownloadStatus.Error) {
                taskCreated = true;
            } else if (task.status == DownloadStatus.Pause) {
                this.view.resumeTask(task);
            }
        } else {
            taskCreated = true;
        }
        if (taskCreated) {
            final DownloadTask task = DownloadTaskFactory
                    .createTask(
                            this.view.taskId,
                            this.view.taskName,
                            this.view.apkFileName,
                            this.view.label,
                            "http://about:blank",
                            TaskType.Dialog);
            // On a view that is not yet initialized, the new task is marked attached. An
            // initialized view instead stops listening and leaves the detached flag as the factory
            // set it.
            if (!this.view.initialized) {
                task.detached = false;
            } else {
                this.view.stopListening();
            }
            // Any old entry under this id and type is deleted first, and then the new task is
            // saved and started under the same id.
            this.view.downloadManager.deleteTaskAndNotify(
                    this.view.taskId,
                    TaskType.Dialog);
            this.view.downloadManager.saveTask(task);
            this.view.downloadManager.startTask(
                    this.view.taskId, TaskType.Dialog);
        }
    }
}
