/*
 * Puts the download button into the resumable state for a stopped task: a continue label, the
 * start icon, foreground style 2, and progress taken from the task's byte counts.
 */
package pj.ishuaji.soft.detail;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;

final class DownloadProgressUpdater implements Runnable {
    final ActSoftDetail detail;
    private final DownloadTask progress;

    DownloadProgressUpdater(ActSoftDetail actsoftdetail, DownloadTask progress) {
        detail = actsoftdetail;
        this.progress = progress;
    }

    @Override
    public final void run() {
        detail.downloadButton.setText("继续");
        // A zero total means the size is unknown, so the previous progress stays. For example, 30
        // of 120 bytes gives 25.
        if(progress.totalBytes != 0L)
        {
            detail.currentIndex = (int)((100L * progress.downloadedBytes) / progress.totalBytes);
            detail.downloadButton.setProgress(detail.currentIndex);
        }
        detail.downloadButton.setStateImg(R.drawable.state_start);
        detail.downloadButton.setStateVisibility(true);
        detail.downloadButton.setProgressFore(2);
    }
}
