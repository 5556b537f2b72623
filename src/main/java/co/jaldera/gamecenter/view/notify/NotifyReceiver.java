/*
 * Handles a broadcast that carries a download id and a file path, and acts on that download by its
 * state. A completed download is installed and its notification cancelled, a running one is paused
 * and a paused one is resumed. Unknown ids and other states are ignored.
 */
package co.jaldera.gamecenter.view.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.gamecenter.GameCenterApp;

public class NotifyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		long id = extras.getLong("_id");
		String _path = intent.getStringExtra("_path");
		DownloadInfo find = DownloadManager.from(context).find(id);
		if (find != null) {
			switch (find.getState()) {
			case Complete:
				AppUtils.startInstall(context, _path);
				try {
					DownloadNotification notify = new DownloadNotification(context);
					// The long id is narrowed to int, so an id of 4294967297 cancels notification
					// 1. An exception here is swallowed after the install has already started.
					notify.cancelNotification((int) find.getId());
				} catch (Exception e1) {
				}
				break;
			case Downloading:
				DownloadManager.from(GameCenterApp.instance).pause(id);
				break;
			case Pause:
				DownloadManager.from(GameCenterApp.instance).resume(id);
				break;
			default:
				break;
			}
		}
	}

}
