package co.jaldera.gamecenter.view.manager;

import android.view.View;

import co.jaldera.gamecenter.view.common.dialog.DeleteDialogFactory;

/**
 * Asks before deleting the download of the tapped row; the tag is the group position.
 */
final class DeleteClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	DeleteClickListener(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		DownloadItem item = adapter.getItem((Integer) v.getTag());
		DeleteDialogFactory.createDeleteDialog(adapter.context, item.taskId, new ConfirmListener(this)).show();
	}
}
