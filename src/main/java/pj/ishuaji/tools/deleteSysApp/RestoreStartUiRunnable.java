/*
 * Prepares the restore screen before work begins. It sets the restore title string and the given
 * title and path texts, clears the spin label, and resets the progress bar to 0 with its maximum
 * at the size of the activity's restore list. It then shows the title, info and copy panels and
 * hides the view with id pb.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

/** 恢复开始时初始化进度界面 */
final class RestoreStartUiRunnable implements Runnable {

    final ActRestoreSelectApk activity;

    private final String title;

    private final String path;

    RestoreStartUiRunnable(final ActRestoreSelectApk activity, final String title,
            final String path) {
        this.activity = activity;
        this.title = title;
        this.path = path;
    }

    public final void run() {
        final TextView tv_restore = (TextView) this.activity
                .findViewById(R.id.installing_message);
        tv_restore.setText(this.activity.getString(R.string.ace_restore_backup_title));

        ((TextView) this.activity.findViewById(R.id.tv_info_title))
                .setText(title);
        ((TextView) this.activity.findViewById(R.id.tv_info_desc)).setText(path);
        ((TextView) this.activity.findViewById(R.id.tv_info_spin)).setText("");
        final ProgressBar pb = (ProgressBar) this.activity
                .findViewById(R.id.pb_spinner);
        // The list size is read when this runs, so the list must be filled first; an empty list
        // gives a maximum of 0.
        pb.setMax(this.activity.restoreList.size());
        pb.setProgress(0);
        this.activity.findViewById(R.id.ll_info_title).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.ll_info).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.ll_copy).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.pb).setVisibility(View.GONE);
    }
}
