/*
 * Shared state for the local software screens: the activity, the download manager and the current
 * callback, which starts as the no-op. Construction registers a download listener that reloads the
 * list. Owners have to remove that listener and reset the callback when their view goes away. Each
 * loadLocalSoftList call starts a new thread.
 */
package pj.ishuaji.soft.local;

import android.app.Activity;

import cn.seltavex.framework.download2.DownloadObserver;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;

final class LocalSoftPresenter
{
  final Activity activity;
  DownloadManager downloadManager;
  DownloadObserver downloadListener;
  public boolean myResource = false;
  LocalSoftCallback callback;
  
  public LocalSoftPresenter(Activity activity_)
  {
    this.downloadListener = new LocalSoftDownloadListener(this);
    this.callback = LocalSoftCallback.NO_OP;
    this.activity = activity_;
    this.downloadManager = SoftApplication.instance2.getDownloadManager();
    this.downloadManager.addListener(this.downloadListener);
  }
  
  final void close()
  {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968609, 2130968612);
  }
  
  final void loadLocalSoftList()
  {
    new Thread(new LocalSoftLoadTask(this)).start();
  }
}
