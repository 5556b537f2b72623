/*
 * Listens for the delete-download broadcast. When the broadcast names a game task shown in the
 * fragment's list, it resets that item to the not-downloaded state and posts a list refresh to the
 * fragment's main handler.
 */
package pj.ishuaji.game.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import pj.ishuaji.download.TaskType;

/**
 * 删除了下载任务
 */
final class DeleteTaskReceiver extends BroadcastReceiver {
	final FragGameNet fragment;

	DeleteTaskReceiver(FragGameNet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The action is matched ignoring case, and any other broadcast is dropped.
		if (action != null && action.equalsIgnoreCase("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK")) {
			Object object = intent.getSerializableExtra("_type");
			// The do/while(true) loop runs only once and acts as a block that break can leave
			// early, on a wrong extra type or a non-game task.
			do {
				if (object == null || !(object instanceof TaskType))
					break;

				TaskType type = (TaskType) object;
				if (type != TaskType.Game)
					break;

				// A missing id extra yields -1, which then matches only an item whose id is -1.
				long id = intent.getLongExtra("_data", -1L);
				if (fragment.gameAdapter != null) {
					Iterator<GameItem> iterator = fragment.gameAdapter.getItems().iterator();
					while (iterator.hasNext()) {
						GameItem stateItem = iterator.next();
						// Only the first item with this id is changed, and the method returns
						// right after posting the refresh.
						if (stateItem.id == id) {
							// 删除此数据
							stateItem.state = DownloadState.Undownload;
							fragment.mainHandler.post(new DeleteTaskRefresher(this));
							return;
						}
					}
				}
				break;
			} while (true);
		}
	}
}
