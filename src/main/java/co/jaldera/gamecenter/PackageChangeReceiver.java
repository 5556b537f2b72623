/*
 * Handles package added or changed broadcasts by passing the package name to
 * DownloadManager.handlePackage, but only when the auto-remove setting is on.
 */
package co.jaldera.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.jaldera.framework.utils.download.DownloadManager;

final class PackageChangeReceiver extends BroadcastReceiver {
	final ReceiverHolder							holder;
	
	PackageChangeReceiver(ReceiverHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) return;
		String dataString = intent.getDataString();
		String packageName = null;
		// 去掉 "package:" 前缀
		if (!TextUtils.isEmpty(dataString) && dataString.length() > 8) packageName = dataString.substring(8).trim();
		
		if (holder.settings.isAutoRemove()) DownloadManager.init(GameCenterApp.instance).handlePackage(packageName);
	}
}
