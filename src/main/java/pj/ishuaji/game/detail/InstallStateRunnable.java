/*
 * Runs after a download finishes. It shows a toast with result code 1 and sets the button to one
 * of three states. The button shows open when the installed version is current. It shows
 * installing when fast-install mode is on, the package name is non-empty and root is available.
 * Otherwise it shows install. The installing branch hands off to the activity's pollTask through
 * its handler.
 */
package pj.ishuaji.game.detail;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.DownloadUtil;
import cn.seltavex.framework.shell.RootShell;

import com.pj.ishuaji.R;

final class InstallStateRunnable implements Runnable {
    final ActGameDetail detail;

    InstallStateRunnable(ActGameDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        DownloadUtil.showDownloadToast(detail, TaskType.Game,
                detail.gameInfo.name, 1);

        // Checked first, so an already installed game shows open even when fast install would
        // apply.
        if (detail.detailPresenter.isInstalled(detail.gameInfo)) {
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setText("打开");
            detail.downloadButton.setStateImg(R.drawable.start_game);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(4);
        } else if (SharedPrefsSettings.getInstance(
                SoftApplication.instance2).isFastInstallMode()
                && detail.gameInfo.packageName != null
                && detail.gameInfo.packageName.length() > 0
                && RootShell.getInstance().isRooted()) {
            detail.downloadButton.setText("正在安装...");
            detail.downloadButton.setProgreesVisibility(false);
            detail.downloadButton.setStateVisibility(false);

            // Schedules the activity's pollTask half a second later; this runnable itself performs
            // no install.
            detail.handler.postDelayed(detail.pollTask, 500L);
        } else {
            detail.downloadButton.setText("安装");
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setStateImg(R.drawable.install);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(3);
        }
    }
}
