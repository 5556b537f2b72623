/*
 * A runnable that sets ActBackupSys's android_status_value text to the backup_status_comcopy
 * string; it must run on the UI thread because it changes a view.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.TextView;

import pj.ishuaji.R;

final class SetSysStatusTask implements Runnable {

    SetSysStatusTask(final ActBackupSys host) {
        activity = host;
    }

    final ActBackupSys activity;

    @Override
    public void run() {
        final TextView tvStatus = (TextView) activity.findViewById(R.id.android_status_value);
        tvStatus.setText(activity.getString(R.string.backup_status_comcopy));
    }
}
