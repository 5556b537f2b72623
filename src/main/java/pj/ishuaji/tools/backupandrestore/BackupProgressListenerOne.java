/*
 * Reports item progress for the contacts save in BackupTaskRunnable. Each callback measures the
 * time since the phase began and builds two strings through the task's ElapsedTimeFormatter: a
 * current-of-total message and a remaining-time estimate. Both go to the sink's logPair.
 */
package pj.ishuaji.tools.backupandrestore;

import cn.seltavex.framework.download2.ProgressListener;
import pj.ishuaji.R;

final class BackupProgressListenerOne implements ProgressListener {
    final BackupTaskRunnable task;
    private final long startTime;
    private final MessageSink callback;

    BackupProgressListenerOne(BackupTaskRunnable backupTaskRunnable, long j, MessageSink messageSink) {
        this.task = backupTaskRunnable;
        this.startTime = j;
        this.callback = messageSink;
    }

    @Override // cn.seltavex.framework.download2.ProgressListener
    public final void onProgress(int total, int current) {
        long jCurrentTimeMillis = System.currentTimeMillis() - this.startTime;
        // The format arguments go in as current then total, the reverse of the callback's
        // parameter order.
        String progress = this.task.formatter.activity.getString(R.string.backup_item_progress_msg, new Object[]{Integer.valueOf(current), Integer.valueOf(total)});
        String remaining = this.task.formatter.formatRemaining(jCurrentTimeMillis, total, current);
        this.callback.logPair(progress, remaining);
    }
}
