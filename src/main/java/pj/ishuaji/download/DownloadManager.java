/*
 * Thin front for the download store obtained from DownloadStoreFactory, where each task is
 * addressed by its id together with a TaskType that is handed to the store as the enum's ordinal.
 * Most methods forward directly. isRunning and pauseAll judge a task by its Waiting or Downloading
 * status, typeOf turns a task's stored number back into a TaskType, and deleteTaskAndNotify
 * follows removal with a broadcast that carries the id and type.
 */
package pj.ishuaji.download;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.seltavex.framework.download.DownloadStore;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadStoreFactory;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;

public final class DownloadManager {

    public static DownloadManager instance;
    private final DownloadStore store;
    private final Context context;

    public DownloadManager(final Context context) {
        this.context = context;
        this.store = DownloadStoreFactory.get(context);
    }

    public List getAll() {
        return this.store.getAll();
    }

    public void pauseTask(long id, TaskType type) {
        this.store.pauseTask(id, type.ordinal());
    }

    public void addListener(DownloadObserver listener) {
        this.store.addListener(listener);
    }

    public List getFinished() {
        return this.store.getFinished();
    }

    public void saveTask(DownloadTask task) {
        this.store.saveTask(task);
    }

    public void removeListener(DownloadObserver listener) {
        this.store.removeListener(listener);
    }

    /**
     * Starts the saved task, or resumes it (every caller saves or pauses a task and then calls
     * this to run it); no checksum is given.
     */
    public void startTask(long id, TaskType type) {
        this.store.startTask(id, type.ordinal(), null);
    }

    public void clearAll() {
        this.store.clearAll();
    }

    /**
     * Maps the task's numeric type to the constant with that ordinal, e.g. 4 becomes Game; a
     * number that matches no constant falls back to Dialog.
     */
    public static TaskType typeOf(DownloadTask task) {
        TaskType type = TaskType.Dialog;
        if (task.type == TaskType.Dialog.ordinal())
            type = TaskType.Dialog;
        else if (task.type == TaskType.Private.ordinal())
            type = TaskType.Private;
        else if (task.type == TaskType.Act.ordinal())
            type = TaskType.Act;
        else if (task.type == TaskType.Rom.ordinal())
            type = TaskType.Rom;
        else if (task.type == TaskType.Game.ordinal())
            type = TaskType.Game;
        else if (task.type == TaskType.Soft.ordinal())
            type = TaskType.Soft;
        return type;
    }

    public DownloadTask getTask(long id, TaskType type) {
        return this.store.getTask(id, type.ordinal());
    }

    /**
     * Same as the two-argument startTask, but passes an MD5 string through to the store.
     */
    public void startTask(long id, TaskType type, String md5) {
        this.store.startTask(id, type.ordinal(), md5);
    }

    public void deleteTaskAndNotify(long id, TaskType type) {
        // Removal comes before the broadcast, so a receiver that queries the store no longer finds
        // the task.
        this.store.removeTask(id, type.ordinal());

        final Intent intent = new Intent();
        intent.setAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");
        intent.putExtra("_data", id);
        // TaskType is an enum and therefore Serializable, so receivers get the constant itself,
        // not its ordinal.
        intent.putExtra("_type", type);
        this.context.sendBroadcast(intent);
    }

    public boolean hasTask(long id, TaskType type) {
        return this.store.hasTask(id, type.ordinal());
    }

    /**
     * True while the task waits or downloads; a paused, failed or finished task is not running.
     */
    public boolean isRunning(long id, TaskType type) {
        DownloadTask task = getTask(id, type);
        return task != null && (task.status == DownloadStatus.Waiting || task.status == DownloadStatus.Downloading);
    }

    /**
     * Pauses every task that waits or downloads.
     */
    public void pauseAll() {
        for (DownloadTask task : (List<DownloadTask>) getAll()) {
            if (task.status == DownloadStatus.Waiting || task.status == DownloadStatus.Downloading) {
                // The task's raw type number goes straight to the store, since it is the same
                // ordinal the other methods derive from TaskType.
                this.store.pauseTask(task.id, task.type);
            }
        }
    }
}
