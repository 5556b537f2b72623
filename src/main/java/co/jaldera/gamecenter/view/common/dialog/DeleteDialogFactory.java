/*
 * Builds a confirmation dialog for deleting one download task. The dialog can't be cancelled by
 * back press. The positive button deletes the task and reports true; the negative button only
 * reports false.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.content.Context;

import co.jaldera.framework.view.ResultCallback;

public final class DeleteDialogFactory {
	public static MessageDialog createDeleteDialog(Context context, long taskId, ResultCallback callback) {
		MessageDialog dialog = new MessageDialog(context);
		dialog.setTitleText("删除任务");
		dialog.setContentText("是否删除这个下载任务？");
		dialog.setPositiveClickListener(new DeleteTaskClickListener(context, taskId, dialog, callback));
		dialog.setNegativeClickListener(new CancelClickListener(dialog, callback));
		return dialog;
	}
}
