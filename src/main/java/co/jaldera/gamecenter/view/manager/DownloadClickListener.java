package co.jaldera.gamecenter.view.manager;

import android.view.View;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadManager;

/**
 * The button of a group row, by the state of its download: a running download pauses, a paused
 * or waiting one resumes, a finished one opens the app when installed and installs it otherwise.
 * The tag is the group position.
 */
final class DownloadClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	DownloadClickListener(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		DownloadItem item = adapter.getItem((Integer) v.getTag());
		DownloadManager manager = DownloadManager.getInstance(adapter.context);
		if (item.state == null) {
			return;
		}
		switch (item.state) {
		case Downloading:
			manager.pauseTask(item.taskId);
			break;
		case Pause:
		case Waiting:
		case Unknown:
			manager.resumeTask(item.taskId);
			break;
		case Complete:
			if (AppUtils.isInstalled(adapter.context, item.extra)) {
				AppUtils.launch(adapter.context, item.extra);
			} else {
				AppUtils.install(adapter.context, item.path);
			}
			break;
		default:
			break;
		}
	}
}
