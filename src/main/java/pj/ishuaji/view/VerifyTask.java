/*
 * Background check, started by DownloadDialog.checkExistingFile, that decides whether to resume,
 * accept or recreate the dialog's download. A Downloading, Pause or Waiting task is saved and
 * started again. A Complete task whose file exists is accepted only if the server's Content-Length
 * equals the local file length, checked when the network is up. A mismatch deletes the task and
 * reruns this check, while a non-200 reply or an exception deletes it and ends the dialog through
 * onCancelled. An Error task, a missing task, or a Complete task without its file is replaced by a
 * new task built from the dialog's fields.
 */
package pj.ishuaji.view;

import java.io.File;
import java.net.HttpURLConnection;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.HttpGateway;
import cn.seltavex.framework.download2.NetworkFetcher;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;

final class VerifyTask implements Runnable {
    final DownloadDialog dialog;

    VerifyTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        boolean taskCreated = false;
        if (dialog.downloadManager.getTask(dialog.taskId,
                TaskType.Dialog) != null) {
            DownloadTask task = dialog.downloadManager
                    .getTask(dialog.taskId,
                            TaskType.Dialog);
            // Any existing task is marked attached to the dialog again, which undoes the cancel
            // button's detached flag.
            task.detached = false;
            if (task.status == DownloadStatus.Downloading
                    || task.status == DownloadStatus.Pause
                    || task.status == DownloadStatus.Waiting) {
                dialog.downloadManager.saveTask(task);
                dialog.downloadManager.startTask(
                        dialog.taskId, TaskType.Dialog);
            } else if (task.status == DownloadStatus.Error) {
                taskCreated = true;
            } else if (task.status == DownloadStatus.Complete
                    && new File(dialog.filePath).exists()) {
                // Without a network connection, the local file is accepted as it is and the dialog
                // completes at once.
                if (FrameworkConfig.getInstance(
                        dialog.context)
                        .isNetworkAvailable()) {
                    HttpGateway gateway = NetworkFetcher.getInstance(
                            dialog.context);
                    HttpURLConnection conn = null;
                    try {
                        // Connects to the URL stored in the task, not to the dialog's url field.
                        conn = gateway.openConnection(task.url);
                        if (gateway.getStatusCode(conn) == HttpURLConnection.HTTP_OK) {
                            // getContentLength returns an int, and -1 when the length is unknown;
                            // no file length equals -1, so that case takes the mismatch path. For
                            // example, a 5,242,880-byte file with Content-Length 5,242,880
                            // completes, but 5,000,000 local bytes do not.
                            long contentLength = (long) conn
                                    .getContentLength();
                            if (new File(dialog.filePath).length() == contentLength) {
                                dialog.onCompleted();
                            } else {
                                // Deleting the task first means the rerun finds no task, takes the
                                // create-new path and downloads the file again.
                                dialog.downloadManager
                                        .deleteTaskAndNotify(
                                                dialog.taskId,
                                                TaskType.Dialog);
                                dialog.checkExistingFile();
                            }
                        } else {
                            // A non-200 status counts as failure: the task is deleted and
                            // CancelTask runs.
                            dialog.downloadManager
                                    .deleteTaskAndNotify(
                                            dialog.taskId,
                                            TaskType.Dialog);
                            dialog.onCancelled();
                        }
                    } catch (Exception e) {
                        // Any exception from connecting or reading the status ends the same way as
                        // a non-200 reply.
                        dialog.downloadManager
                                .deleteTaskAndNotify(
                                        dialog.taskId,
                                        TaskType.Dialog);
                        dialog.onCancelled();
                    } finally {
                    	// The connection, once opened, is released on every path.
                    	if(conn != null)
                    		conn.disconnect();
                    }
                } else {
                    dialog.onCompleted();
                }
            } else if (task.status == DownloadStatus.Complete) {
                // A Complete task whose file is gone arrives here and is downloaded again.
                taskCreated = true;
            }
        } else {
            taskCreated = true;
        }
        if (taskCreated) {
            // The new task takes the dialog's id, name, file path, url and referer. The Dialog
            // type is what lets the dialog's observer callbacks accept its events.
            DownloadTask task2 = DownloadTaskFactory.createTask(
                    dialog.taskId,
                    dialog.fileName,
                    dialog.filePath,
                    dialog.url,
                    "http://about:blank",
                    TaskType.Dialog, dialog.referer);
            // dismissOnComplete is false in both DownloadDialog constructors, so this path marks
            // the task attached and keeps the dialog open.
            if (!dialog.dismissOnComplete) {
                task2.detached = false;
            } else {
                dialog.dismiss();
            }
            // Removes the previous Error or Complete entry under this id before the new task is
            // saved and started.
            dialog.downloadManager.deleteTaskAndNotify(
                    dialog.taskId, TaskType.Dialog);
            dialog.downloadManager.saveTask(task2);
            dialog.downloadManager.startTask(dialog.taskId,
                    TaskType.Dialog);
        }
    }
}
