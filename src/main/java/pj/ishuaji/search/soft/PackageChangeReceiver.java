/*
 * Receives broadcasts and hands each intent and context to a PackageInstalledRunnable on a fresh
 * thread, so the package lookup and result scan run off the thread that delivers onReceive.
 */
package pj.ishuaji.search.soft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver extends BroadcastReceiver
{
    final FragSoftSearch searchFragment;
    
    PackageChangeReceiver(final FragSoftSearch searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        new Thread(new PackageInstalledRunnable(this, intent, context)).start();
    }
}
