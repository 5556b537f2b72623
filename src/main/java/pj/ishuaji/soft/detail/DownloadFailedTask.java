/*
 * UI task run when a download fails: it shows the failure toast with status -1, then resets the
 * download button to a failed label with zero progress and its state icon hidden.
 */
package pj.ishuaji.soft.detail;

import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;

final class DownloadFailedTask implements Runnable {

    final ActSoftDetail detail;

    DownloadFailedTask(ActSoftDetail actsoftdetail) {
        detail = actsoftdetail;
    }

    @Override
    public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Soft, detail.soft.name, -1);
        detail.downloadButton.setText("下载失败");
        detail.downloadButton.setProgress(0);
        detail.downloadButton.setStateVisibility(false);
    }
}
