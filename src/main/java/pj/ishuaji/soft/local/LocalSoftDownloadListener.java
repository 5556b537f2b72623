/*
 * Download observer registered by LocalSoftPresenter that reacts only to completion. When a
 * software-type task finishes with Complete status, it starts a new local list load. All other
 * events are ignored, as are completions of other task types or with any other status.
 */
package pj.ishuaji.soft.local;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download.DownloadStatus;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class LocalSoftDownloadListener
  implements DownloadObserver
{
  final LocalSoftPresenter presenter;
  
  LocalSoftDownloadListener(LocalSoftPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  public final void onCancel(DownloadTask downloadTask_)
  {
  }
  
  public final void onComplete(DownloadTask downloadTask_)
  {
    // This matches the loader's own filter, which keeps only software tasks in Complete status.
    if (DownloadManager.typeOf(downloadTask_) == TaskType.Soft && downloadTask_.status == DownloadStatus.Complete)
    {
      this.presenter.loadLocalSoftList();
      return;
    }
  }
  
  public final void onError(DownloadTask downloadTask_)
  {
    
  }
  
  public final void onPause(DownloadTask downloadTask_)
  {
    
  }
  
  public final void onProgress(DownloadTask downloadTask_)
  {
    
  }
  
  public final void onStart(DownloadTask downloadTask_)
  {
    
  }
}
