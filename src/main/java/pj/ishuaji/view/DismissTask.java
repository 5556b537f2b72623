/*
 * Runnable the download dialog posts to its main-thread handler when its task completes. It
 * dismisses the dialog and then calls the listener's onComplete.
 */
package pj.ishuaji.view;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.install.AppManagerImpl;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.TaskType;

final class DismissTask implements Runnable {
    final DownloadDialog dialog;

    DismissTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
    	dialog.dismiss();
        // The install step runs only when no listener was set and the field still holds the EMPTY
        // default. The task is looked up by the dialog's id under TaskType.Dialog, and a missing
        // task skips the install.
        if (dialog.listener == DownloadListener.EMPTY) {
            DownloadTask task = SoftApplication.instance2
                    .getDownloadManager().getTask(dialog.taskId,
                                    TaskType.Dialog);
            if (task != null) {
                AppManagerImpl.getInstance(dialog.context)
                        .install(task.filePath);
            }
        }
        dialog.listener.onComplete();
    }
}
