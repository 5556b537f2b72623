/*
 * Bridges DownloadManager events to a DownloadListView. register adds this object as a listener on
 * the manager instance for the given context. Of all the callbacks, only onDownloadComplete and
 * onError act, and both ask the view to reload its items.
 */
package co.jaldera.gamecenter.view.manager;

import android.content.Context;

import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadListener;
import co.jaldera.framework.utils.download.DownloadManager;

final class DownloadObserver implements DownloadListener {

    /**
     * Not final because unregister swaps it out.
     */
    private DownloadListView view;

    DownloadObserver(DownloadListView view) {
        this.view = view;
    }

    final void register(Context context) {
        DownloadManager.getInstance(context).addListener(this);
    }

    final void unregister(Context context) {
        // Swapped before removal, so any event delivered during or after removal reaches DEFAULT5
        // rather than the former view.
        view = DownloadListView.DEFAULT5;
        DownloadManager.getInstance(context).removeListener(this);
    }


    @Override
    public final void onWaiting(DownloadInfo task) {

    }

    @Override
    public final void onFinished(DownloadInfo task) {

    }

    @Override
    public final void onDownloadStart(DownloadInfo task, long downloadLength,
                                      long downloadSpeed, int downloadProgress, String downloadSizeStr,
                                      String downloadSpeedStr) {

    }

    @Override
    public final void onDownloadComplete(DownloadInfo task) {
        view.reloadItems();
    }

    @Override
    public final void onError(DownloadInfo task) {
        view.reloadItems();
    }

    @Override
    public final void onCancel(DownloadInfo task) {

    }

    @Override
    public final void onPause(DownloadInfo task) {

    }

    @Override
    public final void onInstalling(DownloadInfo task) {

    }

    @Override
    public final void onInstalled(DownloadInfo task) {

    }
}
