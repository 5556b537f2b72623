/*
 * Drives a paged search. startSearch resets to page 1 and runs a SearchWorker on a new thread, and
 * searchInBackground runs one for the current page. handleResponse is called by the worker or its
 * retry listener on a background thread. It sets each result's status from install state and the
 * download manager, passes the page to the callback, and advances pageIndex. pageIndex and
 * totalPages are plain fields that the worker reads and handleResponse writes.
 */
package pj.ishuaji.search.soft;

import android.support.v4.app.FragmentActivity;

import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.install.AppManagerImpl;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.soft.download.SoftItemMarker;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

final class SoftSearchLoader {
    private final SoftApplication app;
    final FragmentActivity activity;
    DownloadManager downloadManager;
    SoftItemMarker marker;
    int pageIndex;
    final KeyValueStore requester;
    final ResultListener responseListener;
    int totalPages;

    public SoftSearchLoader(final FragmentActivity activity) {
        // -1 means no search has started; startSearch sets the page index to 1.
        this.pageIndex = -1;
        this.totalPages = -1;
        this.responseListener = new SearchResponseHandler(this);
        this.activity = activity;
        this.app = SoftApplication.instance2;
        this.downloadManager = this.app.getDownloadManager();
        this.requester = KeyValueStoreImpl.getInstance(this.activity);
    }

    // Marks every parsed result with its install or download state, then reports the page.
    static void handleResponse(final SoftSearchLoader loader, final SortType sortType, final String body, final SearchCallback callback) {
        final List list = SoftListBean.parseList(body);
        if (list.size() > 0) {
            for (final Object item : list) {
                final SoftListBean bean = (SoftListBean) item;
                // An installed package takes priority over any download task; beans without a
                // package name go straight to the download manager lookup.
                if (bean.packageName != null && AppManagerImpl.getInstance(loader.activity).isInstalled(bean.packageName)) {
                    bean.status = DownloadStatus.Install;
                    continue;
                }
                final DownloadTask task = loader.downloadManager.getTask(bean.appId, TaskType.Soft);
                if (task == null) {
                    bean.status = DownloadStatus.Undownload;
                    continue;
                }
                // Task states map onto item states: an errored task returns to not downloaded and
                // a waiting one shows as operating, while any other state leaves the bean's
                // default of not downloaded.
                switch (task.status) {
                case Downloading:
                    bean.status = DownloadStatus.Downloading;
                    break;
                case Complete:
                    bean.status = DownloadStatus.Complete;
                    break;
                case Error:
                    bean.status = DownloadStatus.Undownload;
                    break;
                case Pause:
                    bean.status = DownloadStatus.Pause;
                    break;
                case Waiting:
                    bean.status = DownloadStatus.Operating;
                    break;
                default:
                    break;
                }
            }
            callback.onResults(sortType, list);
            // The page count is read after the callback, and then pageIndex moves to the next
            // page; with pagenum 3, page 3 makes it 4, which exceeds 3, so onComplete follows,
            // while page 2 makes it 3 and returns; a pagenum of -1 always completes.
            loader.totalPages = SoftListBean.parsePageNum(body);
            ++loader.pageIndex;
            if (loader.pageIndex <= loader.totalPages) {
                return;
            }
        }
        else if (loader.pageIndex == 1) {
            if (SoftListBean.isSuccess(body)) {
                callback.onEmpty();
                return;
            }
            callback.onFailed();
            return;
        }
        callback.onComplete();
    }

    /**
     * Only this entry resets the page index; searchInBackground reuses the current one and fires
     * onRefreshing just for pages after the first.
     */
    final void startSearch(final SortType sortType, final SearchCallback searchCallback) {
        this.pageIndex = 1;
        searchCallback.onSearchStart();
        this.searchInBackground(sortType, searchCallback);
    }

    final void searchInBackground(final SortType sortType, final SearchCallback searchCallback) {
        if (this.pageIndex != 1) {
            searchCallback.onRefreshing();
        }
        // The worker reads pageIndex when its thread runs, not when the thread is created here.
        new Thread(new SearchWorker(this, sortType, searchCallback)).start();
    }
}
