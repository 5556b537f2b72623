/*
 * Runs against ActBackupApkOption: it drops the activity's list adapter, then hides one view and
 * shows another. Both views are looked up by raw resource id.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;

final class HideLoadingTask implements Runnable {
    final ActBackupApkOption activity;

    HideLoadingTask(ActBackupApkOption parameter) {
        this.activity = parameter;
    }

    public final void run() {
        this.activity.listAdapter = null;
        View viewById = this.activity.findViewById(2131165221);
        viewById.setVisibility(View.GONE);
        View loadingLayout = this.activity.findViewById(2131165225);
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
