/*
 * Bridges the game list screen and the download manager. It tracks the current and total page of a
 * paged search, and hands out SearchTask threads to fetch each page. handleResult and
 * handleRankedResult turn a response into list items and report them through the SearchCallback.
 * They also advance the page and choose the closing callback. Each item is tagged with its install
 * or download state, and startDownload creates and starts a task for an item. Callers must call
 * startLoading before loadPage, because page starts at -1.
 */
package pj.ishuaji.search.game;

import android.support.v4.app.FragmentActivity;

import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.install.AppManagerImpl;
import co.jaldera.gamecenter.utils.TipHelper;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;

public final class GameDownloadController {
    DownloadManager downloadManager;
    KeyValueStore requestClient;
    FragmentActivity activity;
    /**
     * Next page to request, starting at 1. It is -1 until startLoading runs.
     */
    int page;
    /**
     * Page count reported by the last non-empty response, -1 before any.
     */
    int totalPages;

    public GameDownloadController(final FragmentActivity activity) {
        this.page = -1;
        this.totalPages = -1;
        this.activity = activity;
        this.downloadManager = SoftApplication.instance2.getDownloadManager();
        this.requestClient = KeyValueStoreImpl.getInstance(this.activity);
    }

    /**
     * Sets each item's state in place. An installed package takes precedence over any download
     * task. With no task the item is Undownload, and otherwise the state follows the task status.
     * A failed task shows as Undownload again, a waiting task as Operating, and any other status
     * leaves the state unchanged.
     */
    private void updateInstallStatus(final List<GameItem> list) {
        for (final GameItem gameItem : list) {
            if (gameItem.packageName != null && AppManagerImpl.getInstance(this.activity).isInstalled(gameItem.packageName)) {
                gameItem.state = DownloadState.Install;
            } else {
                final DownloadTask task = this.downloadManager.getTask(gameItem.id, TaskType.Game);
                if (task == null) {
                    gameItem.state = DownloadState.Undownload;
                } else {
                    switch (task.status) {
                        case Downloading:
                            gameItem.state = DownloadState.Downloading;
                            break;
                        case Complete:
                            gameItem.state = DownloadState.Complete;
                            break;
                        case Error:
                            gameItem.state = DownloadState.Undownload;
                            break;
                        case Pause:
                            gameItem.state = DownloadState.Pause;
                            break;
                        case Waiting:
                            gameItem.state = DownloadState.Operating;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    // Handles a page of the ranked list and advances the page counter
    static void handleRankedResult(final GameDownloadController controller, final String result, final SearchCallback callback) {
        // A non-empty page records the total, annotates items, reports them and advances page. It
        // stops quietly while page <= totalPages, else reports onFinish; e.g. totalPages 3 and
        // page 3 becomes 4, so onFinish. An empty first page means onEmpty if the body signals
        // success, else onError. An empty later page means onFinish.
        final List list = GameItem.parseList(result);
        if (list.size() > 0) {
            controller.totalPages = GameItem.getTotalPage(result);
            controller.updateInstallStatus(list);
            callback.onResult(SortType.Ranked, list);
            ++controller.page;
            if (controller.page <= controller.totalPages) {
                return;
            }
        }
        else if (controller.page == 1) {
            if (GameItem.isSuccess(result)) {
                callback.onEmpty();
                return;
            }
            callback.onError();
            return;
        }
        callback.onFinish();
    }

    // Handles a page of results for the given sort type and advances the page counter
    static void handleResult(final GameDownloadController controller, final SortType sortType, final String result, final SearchCallback callback) {
        // Same paging rules as handleRankedResult, but it reports the given sort type and reads
        // the total page count after onResult instead of before.
        final List list = GameItem.parseList(result);
        if (list.size() > 0) {
            controller.updateInstallStatus(list);
            callback.onResult(sortType, list);
            controller.totalPages = GameItem.getTotalPage(result);
            ++controller.page;
            if (controller.page <= controller.totalPages) {
                return;
            }
        }
        else if (controller.page == 1) {
            if (GameItem.isSuccess(result)) {
                callback.onEmpty();
                return;
            }
            callback.onError();
            return;
        }
        callback.onFinish();
    }

    final void startDownload(final GameItem gameItem) {
        // A game that already has a task is not queued twice.
        if (!this.downloadManager.hasTask(gameItem.id, TaskType.Game)) {
            TipHelper.show(this.activity, true, false, 2130837897);
            final DownloadManager downloadManager = this.downloadManager;
            final FragmentActivity activity = this.activity;
            final String appPath = gameItem.appPath;
            DownloadTask task;
            // A blank package name, or one that is the literal text "null" in any case, is
            // replaced by the id. For example, id 42 gives apkDir + "42.apk" and "42" as the last
            // task argument.
            if (gameItem.packageName != null && !gameItem.packageName.trim().equalsIgnoreCase("") && !gameItem.packageName.trim().equalsIgnoreCase("null")) {
                task = DownloadTaskFactory.createTask(gameItem.id, gameItem.appName, new StringBuilder(String.valueOf(StoragePaths.apkDir)).append(gameItem.packageName).append(".apk").toString(), appPath, gameItem.iconPath, TaskType.Game, gameItem.packageName);
            }
            else {
                task = DownloadTaskFactory.createTask(gameItem.id, gameItem.appName, new StringBuilder(String.valueOf(StoragePaths.apkDir)).append(gameItem.id).append(".apk").toString(), appPath, gameItem.iconPath, TaskType.Game, String.valueOf(gameItem.id));
            }
            // The task is saved before it is started, and the item shows Operating until download
            // events update it.
            downloadManager.saveTask(task);
            gameItem.state = DownloadState.Operating;
            this.downloadManager.startTask(gameItem.id, TaskType.Game, gameItem.md5);
        }
    }

    final void startLoading(final SortType sortType, final SearchCallback searchCallback) {
        // Resets paging to the first page and signals a fresh load before the first fetch.
        this.page = 1;
        searchCallback.onLoadStart();
        this.loadPage(sortType, searchCallback);
    }

    final void loadPage(final SortType sortType, final SearchCallback searchCallback) {
        // onLoading is only raised for follow-up pages; the first page already got onLoadStart.
        if (this.page != 1) {
            searchCallback.onLoading();
        }
        // Each page is fetched on a new thread, so callbacks arrive off the UI thread.
        new Thread(new SearchTask(this, sortType, searchCallback)).start();
    }
}
