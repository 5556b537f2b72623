/*
 * Handles a group row's main button: it finds the item by the position in the button's tag and, by
 * the item's task state, pauses, resumes, opens, installs or starts its download.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.gamecenter.utils.DownloadPathUtils;
import co.jaldera.gamecenter.utils.StateTextUtils;
import co.jaldera.gamecenter.view.common.list.NetAppItem;

final class DownloadClickListener implements View.OnClickListener {
	final CollectionAdapter adapter;
	private final GroupViewHolder holder;
	DownloadClickListener(CollectionAdapter adapter, GroupViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public final void onClick(View view) {
		int index = (Integer)view.getTag();
		// The tag was set at bind time and an uninstall may have shrunk the list since, so
		// positions past the end are ignored.
		if(index < adapter.items.size()){
			NetAppItem item = (NetAppItem)adapter.items.get(index);
			DownloadManager downloader = DownloadManager.getInstance(adapter.context);
			switch (item.taskState) {
			case Downloading:
				downloader.pause(item.id);
				break;
			case Pause:
				downloader.resume(item.id);
				break;
			case Complete:
				// An installed package is launched; otherwise the file at its computed download
				// path is installed.
				if(AppUtils.isInstalled(adapter.context, item.packageName)){
					AppUtils.launch(adapter.context, item.packageName);
					break;
				}
				String path = DownloadPathUtils.getApkPath(item.packageName);
				AppUtils.install(adapter.context, path);
				break;
			// The new download is registered with the manager before it starts, and this row's
			// button label is updated at once.
			case Unknown:
				DownloadInfo task = item.buildTask();
				downloader.add(task);
				downloader.start(task);
				holder.downloadButton.setText(StateTextUtils.getStateText(adapter.context, item.taskState));
				break;
			default:
				break;
			}
		}
	}
}
