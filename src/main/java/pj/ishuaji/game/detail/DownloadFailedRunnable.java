/*
 * Must run on the UI thread since it changes views: puts the download button into a failed state,
 * with a toast carrying result code -1, the failed label, zero progress and the state icon hidden.
 */
package pj.ishuaji.game.detail;

import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;

final class DownloadFailedRunnable implements Runnable {
    final ActGameDetail detail;

    DownloadFailedRunnable(ActGameDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Game,
                detail.gameInfo.name, -1);
        detail.downloadButton.setText("下载失败");
        detail.downloadButton.setProgress(0);
        detail.downloadButton.setStateVisibility(false);
    }
}
