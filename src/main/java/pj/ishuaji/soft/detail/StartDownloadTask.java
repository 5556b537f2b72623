/*
 * UI task run when a download starts: it shows the start toast with status 0 and puts the download
 * button into a busy state, with progress and the state icon hidden.
 */
package pj.ishuaji.soft.detail;

import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;

final class StartDownloadTask implements Runnable {

    final ActSoftDetail detail;

    StartDownloadTask(ActSoftDetail actsoftdetail) {
        detail = actsoftdetail;
    }

    @Override
    public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Soft, detail.soft.name, 0);
        detail.downloadButton.setText("正在忙碌...");
        detail.downloadButton.setProgreesVisibility(false);
        detail.downloadButton.setStateVisibility(false);
    }
}
