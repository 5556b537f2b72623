/*
 * Broadcast receiver that marks a game row as installed. It reads the UID from the intent's
 * standard UID extra and takes the first package name the package manager lists for that UID. It
 * then finds the first list item whose package name matches case-insensitively. The item becomes
 * Install and a redraw is posted to the fragment's handler.
 */
package pj.ishuaji.search.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class PackageInstallReceiver extends BroadcastReceiver {
    final FragGameSearch search;

    PackageInstallReceiver(final FragGameSearch search) {
        this.search = search;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A missing UID extra gives -1, for which getPackagesForUid is expected to return null and
        // nothing happens.
        final int intExtra = intent.getIntExtra("android.intent.extra.UID", -1);
        final String[] packagesForUid = context.getPackageManager().getPackagesForUid(intExtra);
        if (packagesForUid != null && packagesForUid.length > 0) {
            // A UID shared by several packages is matched only by its first listed package.
            final String packageName = packagesForUid[0];
            if (this.search.listAdapter != null) {
                Iterator<GameItem> iterator = (this.search.listAdapter.getItems()).iterator();
                while (iterator.hasNext()) {
                    GameItem gameItem = iterator.next();
                    if (gameItem.packageName != null && gameItem.packageName.equalsIgnoreCase(packageName)) {
                        gameItem.state = DownloadState.Install;
                        search.handler.post(new PackageInstallRefreshRunnable(this));
                        // Stops after the first match, so only one row changes per broadcast.
                        return;
                    }
                }
            }
        }
    }
}
