/*
 * Lifecycle callbacks that the download2 DownloadTask fires, each with the download record it is
 * working on; NO_OP ignores them all for callers that need no notifications.
 */
package cn.seltavex.framework.download2;

import cn.seltavex.framework.download.DownloadTask;

public interface DownloadObserver {
    public static final DownloadObserver NO_OP = new EmptyDownloadObserver();

    public void onStart(DownloadTask info);

    public void onProgress(DownloadTask info);

    public void onComplete(DownloadTask info);

    public void onError(DownloadTask info);

    public void onPause(DownloadTask info);

    public void onCancel(DownloadTask info);
}
