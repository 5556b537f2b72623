/*
 * Confirms a task deletion. On click it asks the shared download manager to delete the task with
 * the stored id, closes the dialog and reports true to the callback.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.content.Context;
import android.view.View;

import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.view.ResultCallback;

final class DeleteTaskClickListener implements View.OnClickListener {
	private final Context context;
	private final long taskId;
	private final MessageDialog dialog;
	private final ResultCallback callback;

	DeleteTaskClickListener(Context context, long taskId, MessageDialog dialog, ResultCallback callback) {
		this.context = context;
		this.taskId = taskId;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// The deletion is requested before the dialog closes, so the callback always runs after
		// the request was made.
		DownloadManager.getInstance(context).deleteTask(taskId);
		dialog.dismiss();
		callback.onResult(true, null);
	}
}
