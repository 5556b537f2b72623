/*
 * Connects the download manager to the screen. It observes the manager and starts a fresh thread
 * for each load through LoadDownloadingTask and LoadCompletedTask. Those tasks record in
 * hasDownloading and hasCompleted whether their list has items, so each loader can tell whether
 * the full empty view is due. It also opens detail pages and closes the activity without
 * transition animations.
 */
package pj.ishuaji.downloading;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.game.detail.ActGameDetail;
import pj.ishuaji.rom.detail.ActRomDetail;
import pj.ishuaji.soft.detail.ActSoftDetail;

final class DownloadController implements DownloadObserver
{
    final Activity activity;
    final DownloadListener callback;
    final DownloadManager downloadManager;
    /**
     * Written by the two loader threads and read by the other loader. Both start false, so until a
     * load finishes its list counts as empty.
     */
    boolean hasDownloading;
    boolean hasCompleted;

    DownloadController(final Activity activity, final DownloadListener callback)
    {
        hasDownloading = false;
        hasCompleted = false;
        this.activity = activity;
        this.callback = callback;
        this.downloadManager = SoftApplication.instance2.getDownloadManager();
        // Registration happens here and is paired with unregister, which ActDownloading calls in
        // onDestroy.
        this.downloadManager.addListener(this);
    }

    private void loadDownloading()
    {
        new Thread(new LoadDownloadingTask(this)).start();
    }

    final void unregister()
    {
        downloadManager.removeListener(this);
    }

    /* 用下载任务的当前状态更新列表项 */
    final void syncStates(final List items)
    {
        // Holds the items list's lock while copying each task's current status onto its item.
        // Items whose task is gone keep their old status.
        synchronized (items)
        {
            for (DownloadItem i : (List<DownloadItem>) items)
            {
                DownloadTask t = i.toTask(downloadManager);
                if (t != null)
                {
                    i.status = t.status;
                }
            }
        }
    }

    /* 打开内容详情页 */

    final void openDetail(final DownloadItem item)
    {
        final Intent intent = new Intent();
        switch (item.type)
        {
            case Act:
                break;
            case Private:
                break;
            case Rom:
                // Rom pages get the id plus the item's path as iconUrl; game and soft pages get
                // only the id, under their own keys.
                intent.setClass(activity, ActRomDetail.class);
                intent.putExtra("id", item.taskId);
                intent.putExtra("iconUrl", item.path);
                break;
            case Game:
                intent.setClass(activity, ActGameDetail.class);
                intent.putExtra("gameid", item.taskId);
                break;
            case Soft:
                intent.setClass(activity, ActSoftDetail.class);
                intent.putExtra("softid", item.taskId);
                break;
        }
        // NO_ANIMATION on the intent plus overridePendingTransition(0, 0) suppress the opening
        // transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    final void finish()
    {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onStart(final DownloadTask task)
    {
        loadDownloading();
    }

    final void refresh()
    {
        loadDownloading();
        loadCompleted();
    }

    @Override
    public final void onProgress(final DownloadTask task)
    {
        // Progress does not reload any list; it only asks the screen to redraw existing rows with
        // synced statuses.
        callback.onError();
    }

    final void loadCompleted()
    {
        new Thread(new LoadCompletedTask(this)).start();
    }

    @Override
    public final void onComplete(final DownloadTask task)
    {
        // A completion affects both lists, so both are reloaded.
        loadDownloading();
        loadCompleted();
    }

    @Override
    public final void onError(final DownloadTask task)
    {
        loadDownloading();
    }

    @Override
    public final void onPause(final DownloadTask task)
    {
        loadDownloading();
    }

    @Override
    public final void onCancel(final DownloadTask task)
    {
    }
}
