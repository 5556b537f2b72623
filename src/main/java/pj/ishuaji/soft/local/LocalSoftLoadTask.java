/*
 * Background job that rebuilds the list of downloaded software. It reads the download manager's
 * finished tasks and keeps software tasks in Complete status whose file still exists. Each kept
 * task becomes an AppInfo marked installed or not. Results go through the presenter's callback:
 * showLoading first, then showList for a non-empty result or showEmpty otherwise. Tasks whose file
 * is gone are deleted from the download manager along the way.
 */
package pj.ishuaji.soft.local;

import android.app.Activity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.install.AppManager;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class LocalSoftLoadTask
  implements Runnable
{
  final LocalSoftPresenter presenter;
  
  public LocalSoftLoadTask(LocalSoftPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  public final void run()
  {
    this.presenter.callback.showLoading();
    // When isMyResource is set, only showLoading is reported.
    if (!this.presenter.myResource)
    {
      Activity activity = this.presenter.activity;
      List<DownloadTask> finishedList = this.presenter.downloadManager.getFinished();
      List<AppInfo> localSoftList = new LinkedList();
      FrameworkConfig.init(activity);
      // Without available storage no entries are built, and the result is reported as empty.
      if (FrameworkConfig.isStorageAvailable())
      {
        DownloadManager downloadManager = SoftApplication.instance2.getDownloadManager();
        AppManager appManager = AppManagerImpl.getInstance(activity);
        // Walking from the end, the shown list runs in reverse of the getFinished order.
        for (int i = finishedList.size() - 1; i >= 0; i--)
        {
          DownloadTask downloadTask = finishedList.get(i);
          if ((downloadTask != null) && (DownloadManager.typeOf(downloadTask) == TaskType.Soft) && (downloadTask.status == DownloadStatus.Complete))
            if (new File(downloadTask.filePath).exists())
            {
              // dataSize holds the task id, path the size text, packageName the icon URL,
              // lastModified the source and size the package name. Both the adapter and the click
              // handlers read these fields this way.
              AppInfo appInfo = new AppInfo();
              appInfo.dataSize = downloadTask.id;
              appInfo.label = downloadTask.title;
              appInfo.path = SizeFormatter.getInstance().format(downloadTask.totalBytes, SizeUnit.MB) + "MB";
              appInfo.packageName = downloadTask.iconUrl;
              appInfo.lastModified = Long.valueOf(downloadTask.source);
              appInfo.size = downloadTask.packageName;
              appInfo.state = appManager.isInstalled(appInfo.size)?InstallState.Install:InstallState.Default;
              localSoftList.add(appInfo);
            }
            else
              // the downloaded file is gone, so drop its task
              downloadManager.deleteTaskAndNotify(downloadTask.id, TaskType.Soft);
        }
      }
      if (localSoftList.size() > 0)
      {
        this.presenter.callback.showList(localSoftList);
        return;
      }
      this.presenter.callback.showEmpty();
    }
  }
}
