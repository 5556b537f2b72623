/*
 * Marks the start of a download: a toast with result code 0, a busy label, and the progress bar
 * and state icon hidden, which DownloadProgressRunnable turns back on once bytes arrive.
 */
package pj.ishuaji.game.detail;

import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;

final class StartDownloadRunnable implements Runnable {
    final ActGameDetail detail;

    StartDownloadRunnable(ActGameDetail detail) {
        this.detail = detail;
    }

    @Override public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Game,
                detail.gameInfo.name, 0);
        detail.downloadButton.setText("正在忙碌...");
        detail.downloadButton.setProgreesVisibility(false);
        detail.downloadButton.setStateVisibility(false);
    }
}
