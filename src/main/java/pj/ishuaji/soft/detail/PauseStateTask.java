/*
 * Shows the download button's state while a download runs. With no bytes yet, it shows a busy
 * label with the icon and progress hidden. Once bytes arrive, it shows the pause icon, foreground
 * style 1 and the percentage.
 */
package pj.ishuaji.soft.detail;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;

final class PauseStateTask implements Runnable {
    final ActSoftDetail detail;
    private final DownloadTask progress;

    PauseStateTask(ActSoftDetail actsoftdetail, DownloadTask progress) {
        detail = actsoftdetail;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if(progress.downloadedBytes == 0L){
            detail.downloadButton.setText("正在忙碌...");
            detail.downloadButton.setStateVisibility(false);
            detail.downloadButton.setProgreesVisibility(false);
        }
        else{
            detail.downloadButton.setText("暂停");
            detail.downloadButton.setStateImg(R.drawable.state_pause);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgressFore(1);
            // Progress is updated only when the total size is known, which avoids division by
            // zero. For example, 512 of 2048 bytes gives 25.
            if(progress.totalBytes != 0L){
                detail.currentIndex = (int)((100L * progress.downloadedBytes) / progress.totalBytes);
                detail.downloadButton.setProgress(detail.currentIndex);
            }
        }
    }
}
