/*
 * Implements every DownloadObserver callback with an empty body; DownloadObserver.NO_OP shares one
 * instance, so a task given it runs without notifying anyone.
 */
package cn.seltavex.framework.download2;

import cn.seltavex.framework.download.DownloadTask;

final class EmptyDownloadObserver implements DownloadObserver {
    @Override
    public final void onStart(DownloadTask info) {
    }

    @Override
    public final void onProgress(DownloadTask info) {
    }

    @Override
    public final void onComplete(DownloadTask info) {
    }

    @Override
    public final void onError(DownloadTask info) {
    }

    @Override
    public final void onPause(DownloadTask info) {
    }

    @Override
    public final void onCancel(DownloadTask info) {
    }
}
