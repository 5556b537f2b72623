package cn.seltavex.framework.download;

import android.content.Context;

import cn.seltavex.framework.download2.DownloadObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download records, kept in memory and in DownloadDbHelper's table, keyed by id and type.
 * startTask starts (or resumes) the record's download with download2.DownloadTask and
 * pauseTask pauses it; every listener hears each step.
 */
public final class DownloadStore implements DownloadObserver {

    private final Context context;
    private final DownloadManager manager;
    private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    private final HashMap<String, cn.seltavex.framework.download2.DownloadTask> running = new HashMap<String, cn.seltavex.framework.download2.DownloadTask>();
    private final List<DownloadObserver> listeners = new CopyOnWriteArrayList<DownloadObserver>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    DownloadStore(Context context) {
        this.context = context.getApplicationContext();
        this.manager = DownloadManager.getInstance(this.context);
        List<DownloadTask> stored = manager.dao.queryAll();
        if (stored != null) {
            for (DownloadTask task : stored) {
                // Nothing runs after a restart, so an unfinished download waits to be resumed.
                if (task.status == DownloadStatus.Downloading || task.status == DownloadStatus.Waiting) {
                    task.status = DownloadStatus.Pause;
                }
                tasks.add(task);
            }
        }
    }

    private static String key(long id, int type) {
        return id + "/" + type;
    }

    public final synchronized List getAll() {
        return new ArrayList<DownloadTask>(tasks);
    }

    public final synchronized List getFinished() {
        List<DownloadTask> finished = new ArrayList<DownloadTask>();
        for (DownloadTask task : tasks) {
            if (task.status == DownloadStatus.Complete) {
                finished.add(task);
            }
        }
        return finished;
    }

    public final synchronized DownloadTask getTask(long id, int type) {
        for (DownloadTask task : tasks) {
            if (task.id == id && task.type == type) {
                return task;
            }
        }
        return null;
    }

    public final boolean hasTask(long id, int type) {
        return getTask(id, type) != null;
    }

    /**
     * Adds the record unless one with its id and type is kept already.
     */
    public final synchronized void saveTask(DownloadTask task) {
        if (getTask(task.id, task.type) != null) {
            return;
        }
        tasks.add(task);
        if (task.persistent) {
            manager.executor.execute(new AddTaskRunnable(manager, task));
        }
    }

    /**
     * Starts the record's download, or resumes it from the bytes already loaded. A file already
     * there whose MD5 is md5 completes at once.
     */
    public final synchronized void startTask(long id, int type, String md5) {
        DownloadTask task = getTask(id, type);
        if (task == null || running.containsKey(key(id, type))) {
            return;
        }
        task.status = DownloadStatus.Waiting;
        cn.seltavex.framework.download2.DownloadTask download = new cn.seltavex.framework.download2.DownloadTask(context, task, this, md5);
        running.put(key(id, type), download);
        executor.execute(download);
    }

    /**
     * Pauses the record's running download; it keeps the bytes loaded so far.
     */
    public final synchronized void pauseTask(long id, int type) {
        cn.seltavex.framework.download2.DownloadTask download = running.get(key(id, type));
        if (download != null) {
            download.pause();
        }
    }

    /**
     * Forgets the record and stops its download; the files stay.
     */
    public final synchronized void removeTask(long id, int type) {
        cn.seltavex.framework.download2.DownloadTask download = running.remove(key(id, type));
        if (download != null) {
            download.cancel();
        }
        DownloadTask task = getTask(id, type);
        if (task != null) {
            tasks.remove(task);
            manager.remove(task);
        }
    }

    /**
     * Forgets the record and deletes its file and partial file.
     */
    public final synchronized void deleteTask(long id, int type) {
        DownloadTask task = getTask(id, type);
        removeTask(id, type);
        if (task != null && task.filePath != null) {
            new File(task.filePath).delete();
            new File(task.filePath + ".tmp").delete();
        }
    }

    public final synchronized void clearAll() {
        Iterator<DownloadTask> iterator = new ArrayList<DownloadTask>(tasks).iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            removeTask(task.id, task.type);
        }
    }

    public final void addListener(DownloadObserver listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(DownloadObserver listener) {
        listeners.remove(listener);
    }

    private synchronized void finished(DownloadTask task) {
        running.remove(key(task.id, task.type));
    }

    @Override
    public final void onStart(DownloadTask task) {
        for (DownloadObserver listener : listeners) {
            listener.onStart(task);
        }
    }

    @Override
    public final void onProgress(DownloadTask task) {
        for (DownloadObserver listener : listeners) {
            listener.onProgress(task);
        }
    }

    @Override
    public final void onComplete(DownloadTask task) {
        task.unread = true;
        finished(task);
        for (DownloadObserver listener : listeners) {
            listener.onComplete(task);
        }
    }

    @Override
    public final void onError(DownloadTask task) {
        finished(task);
        for (DownloadObserver listener : listeners) {
            listener.onError(task);
        }
    }

    @Override
    public final void onPause(DownloadTask task) {
        finished(task);
        for (DownloadObserver listener : listeners) {
            listener.onPause(task);
        }
    }

    @Override
    public final void onCancel(DownloadTask task) {
        finished(task);
        for (DownloadObserver listener : listeners) {
            listener.onCancel(task);
        }
    }
}
