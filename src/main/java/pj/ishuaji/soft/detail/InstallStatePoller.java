/*
 * Polls every 500 ms on the activity's handler until the item's package is installed at or above
 * the wanted version, then shows the open state on the download button.
 */
package pj.ishuaji.soft.detail;

import pj.ishuaji.R;

final class InstallStatePoller implements Runnable {
    final ActSoftDetail detail;

    InstallStatePoller(ActSoftDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        // 首次检查未安装时再等待一次
        if(!detail.presenter.isInstalled(detail.soft) && !detail.isLoaded){
            detail.isLoaded = true;
            detail.handler.postDelayed(detail.installChecker, 500L);
            return;
        }
        if(detail.presenter.isInstalled(detail.soft)){
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setText("打开");
            detail.downloadButton.setStateImg(R.drawable.state_open);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(4);
        }else{
            detail.handler.postDelayed(detail.installChecker, 500L);
        }
    }
}
