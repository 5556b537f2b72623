package cn.seltavex.framework.download2;

import cn.seltavex.framework.model.DownloadInfo;

final class EmptyDownloadObserver implements DownloadObserver {
    @Override
    public final void onStart(DownloadInfo info) {
    }

    @Override
    public final void onProgress(DownloadInfo info) {
    }

    @Override
    public final void onComplete(DownloadInfo info) {
    }

    @Override
    public final void onError(DownloadInfo info) {
    }

    @Override
    public final void onPause(DownloadInfo info) {
    }

    @Override
    public final void onCancel(DownloadInfo info) {
    }
}
