/*
 * Runs when a download completes: it shows the completion toast with status 1, then picks the
 * button state from the install status. An app already installed at a sufficient version gets the
 * open state. A rooted device in fast install mode with a non-empty package name gets an
 * installing label, and installChecker is scheduled after 500 ms. Any other case shows the manual
 * install state with full progress and foreground style 3.
 */
package pj.ishuaji.soft.detail;

import cn.seltavex.framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;

final class InstallTask implements Runnable {
    final ActSoftDetail detail;

    InstallTask(ActSoftDetail actsoftdetail) {
        detail = actsoftdetail;
    }

    @Override
    public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Soft, detail.soft.name, 1);
        if(detail.presenter.isInstalled(detail.soft)){
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setText("打开");
            detail.downloadButton.setStateImg(R.drawable.state_open);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(4);
            return;
        }
        // 快速安装模式下等待安装完成
        if(RootShell.getInstance().isRooted() && SharedPrefsSettings.getInstance(SoftApplication.instance2).isFastInstallMode()
                && detail.soft.packageName != null && detail.soft.packageName.length() > 0){
            detail.downloadButton.setText("正在安装...");
            detail.downloadButton.setProgreesVisibility(false);
            detail.downloadButton.setStateVisibility(false);
            detail.handler.postDelayed(detail.installChecker, 500L);
        }else{
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setText("安装");
            detail.downloadButton.setStateImg(R.drawable.state_install);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(3);
        }
    }
}
