package pj.ishuaji.search.soft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A deleted download task resets its row; the list is searched off the main thread, where
 * onReceive runs.
 */
final class DownloadEventHandler extends BroadcastReceiver
{
    final FragSoftSearch searchFragment;
    
    DownloadEventHandler(final FragSoftSearch searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        new Thread(new DownloadResetRunnable(this, intent)).start();
    }
}
