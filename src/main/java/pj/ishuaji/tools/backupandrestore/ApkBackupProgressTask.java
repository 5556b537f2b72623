/*
 * A runnable that switches ActBackupApk's screen into its running state. It sets the title to the
 * running text, shows the given app name and file name, clears the speed text, resets the progress
 * bar to 0 out of the given maximum, and reveals the status title and content rows.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class ApkBackupProgressTask implements Runnable {

    ApkBackupProgressTask(final ActBackupApk activity, final String title,
            final String filename, final int max) {
        this.activity = activity;
        this.title = title;
        this.filename = filename;
        this.max = max;
    }

    final ActBackupApk activity;
    private final String title;
    private final String filename;
    private final int max;

    @Override
    public void run() {
        ((TextView) activity.findViewById(R.id.apk_backup_title)).setText(activity.getString(R.string.backup_running));
        ((TextView) activity.findViewById(R.id.app_name)).setText(title);
        ((TextView) activity.findViewById(R.id.app_status_value)).setText(filename);
        ((TextView) activity.findViewById(R.id.speed_status_value)).setText("");
        final ProgressBar pb = (ProgressBar) activity.findViewById(R.id.backup_progress);
        // The maximum is set before the progress is reset to 0, so later progress values are
        // measured against this item's maximum.
        pb.setMax(max);
        pb.setProgress(0);
        // The status rows are revealed only after their texts and progress bar are filled, so no
        // stale values show.
        activity.findViewById(R.id.backup_status_title).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.backup_status_content).setVisibility(View.VISIBLE);
    }
}
