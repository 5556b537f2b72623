package cn.seltavex.framework.download2;

import cn.seltavex.framework.model.DownloadInfo;

public interface DownloadObserver {
    public static final DownloadObserver NO_OP = new EmptyDownloadObserver();

    public void onStart(DownloadInfo info);

    public void onProgress(DownloadInfo info);

    public void onComplete(DownloadInfo info);

    public void onError(DownloadInfo info);

    public void onPause(DownloadInfo info);

    public void onCancel(DownloadInfo info);
}
