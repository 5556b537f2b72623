/*
 * Updates the download button from one progress snapshot. Before any bytes arrive it shows a busy
 * label with progress and state hidden; after that it shows the pause label, icon and a percentage
 * bar.
 */
package pj.ishuaji.game.detail;

import cn.seltavex.framework.download.DownloadTask;

import com.pj.ishuaji.R;

final class DownloadProgressRunnable implements Runnable {
    final ActGameDetail detail;
    private final DownloadTask progress;

    DownloadProgressRunnable(ActGameDetail detail, DownloadTask progress) {
        this.detail = detail;
        this.progress = progress;
    }

    @Override public final void run() {
        if (progress.downloadedBytes == 0L) {
            detail.downloadButton.setText("正在忙碌...");
            detail.downloadButton.setStateVisibility(false);
            detail.downloadButton.setProgreesVisibility(false);
        } else {
            detail.downloadButton.setText("暂停");
            detail.downloadButton.setStateImg(R.drawable.suspended);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgressFore(1);
            if (progress.totalBytes != 0) {
                // Multiplies before dividing, in long arithmetic: 512 of 2048 bytes gives 51200 /
                // 2048 = 25. The zero check above avoids dividing by zero when the total is
                // unknown.
                detail.progressPercent = (int) (progress.downloadedBytes * 100L / progress.totalBytes);
                detail.downloadButton.setProgress(detail.progressPercent);
            }
        }
    }
}
