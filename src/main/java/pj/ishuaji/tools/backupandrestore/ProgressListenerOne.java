/*
 * Adapts download progress into a start-of-item report for a BackupWorker. Each update measures
 * the milliseconds elapsed since startTime and passes them, with the downloaded and total counts,
 * to TimeFormatter.formatRemaining through host.host. It also builds the backup_status_item text
 * with the total first and the downloaded count second, then hands both strings to
 * listener.onItemStart.
 */
package pj.ishuaji.tools.backupandrestore;

import cn.seltavex.framework.download2.ProgressListener;
import pj.ishuaji.R;

final class ProgressListenerOne implements ProgressListener {

    ProgressListenerOne(final BackupWorker host, final long startTime,
            final StatusListener listener) {
        this.host = host;
        this.startTime = startTime;
        this.listener = listener;
    }

    final BackupWorker host;
    private final long startTime;
    private final StatusListener listener;

    @Override
    public void onProgress(final int downloaded, final int total) {
        final long period = System.currentTimeMillis() - startTime;
        // For example, 3 of 10 items reported 6000 ms after the start calls formatRemaining with
        // 6000, 3 and 10.
        final String speed = TimeFormatter.formatRemaining(host.host, period, downloaded, total);
        final String statusInfo = host.host.activity.getString(R.string.backup_status_item,
                String.valueOf(total), String.valueOf(downloaded));
        listener.onItemStart(statusInfo, speed);
    }
}
