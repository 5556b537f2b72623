/*
 * On each broadcast, reads the display name, URL and save path extras and shows a DownloadDialog
 * whose OpenFileListener is given the same save path.
 */
package pj.ishuaji.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

/**
 * @class DownloadReceiver
 *
 * <p>Receives a download request and shows a download dialog for it.</p>
 */
public final class DownloadReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("_displayName");
        String url = intent.getStringExtra("_downUrl");
        String savePath = intent.getStringExtra("_savePath");
        DownloadDialog downloadDialog = new DownloadDialog(context, name, url, savePath);
        // A receiver has no activity window to attach to, so the dialog is raised as a system
        // alert window instead.
        downloadDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        downloadDialog.setListener(new OpenFileListener(this, context, savePath));
        downloadDialog.show();
    }
}
