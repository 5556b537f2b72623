/*
 * Marks a listed game as installed when a broadcast carries the uid of a package that matches its
 * package name, then posts a list refresh to the fragment's main handler.
 */
package pj.ishuaji.game.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Iterator;

final class InstallReceiver extends BroadcastReceiver {
	final FragGameNet fragment;

	InstallReceiver(FragGameNet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 从系统广播同步安装状态
		int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);
		PackageManager pm = context.getPackageManager();
		String[] pkgs = pm.getPackagesForUid(uid);
		if (pkgs != null && pkgs.length > 0) {
			// Only the first package sharing the uid is compared, ignoring case, and only the
			// first matching list item is updated.
			String pkg = pkgs[0];

			if (fragment.gameAdapter != null) {
				Iterator<GameItem> iterator = fragment.gameAdapter.getItems().iterator();
				while (iterator.hasNext()) {
					GameItem next = iterator.next();
					if (next.packageName != null && next.packageName.equalsIgnoreCase(pkg)) {
						// 安装了应用
						next.state = DownloadState.Install;
						fragment.mainHandler.post(new InstallRefresher(this));
						return;
					}
				}
			}
		}
	}
}
