package co.jaldera.framework.utils.download;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the download records in the table "download" and runs the started ones, at most two at
 * a time. Every event goes to the persist listener first, then to the registered listeners.
 */
public final class DownloadManager {
	static final Object										lock = new Object();
	private static DownloadManager							instance = null;
	static final List<DownloadListener>						listeners = new CopyOnWriteArrayList<DownloadListener>();

	private final DownloadDatabase							database;
	final Dao<DownloadInfo, Long>							dao;
	/**
	 * The records, read once from the table; lookups by id return these same objects.
	 */
	private final List<DownloadInfo>						tasks = new ArrayList<DownloadInfo>();
	/**
	 * Started downloads (waiting or running) and their workers.
	 */
	final HashMap<DownloadInfo, DownloadWorker>				downloading = new HashMap<DownloadInfo, DownloadWorker>();
	final DownloadListener									persistListener = new PersistDownloadListener(this);
	private final DownloadListener							listener = new DispatchingDownloadListener(this);
	private final ExecutorService							executor = Executors.newFixedThreadPool(2);

	private DownloadManager(Context context) {
		database = new DownloadDatabase(context.getApplicationContext() == null ? context : context.getApplicationContext());
		Dao<DownloadInfo, Long> d = null;
		try {
			d = database.getDao(DownloadInfo.class);
			tasks.addAll(d.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		dao = d;
		// A download that was running when the process ended is paused.
		for (DownloadInfo info : tasks) {
			if (info.getState() == DownloadState.Waiting || info.getState() == DownloadState.Downloading) {
				info.setState(DownloadState.Pause);
				update(info);
			}
		}
	}

	public static DownloadManager init(Context context) {
		synchronized (lock) {
			if (instance == null) instance = new DownloadManager(context);
			return instance;
		}
	}

	public static DownloadManager getInstance(Context context) {
		return init(context);
	}

	public static DownloadManager from(Context context) {
		return init(context);
	}

	/**
	 * The manager made by init, or null before it.
	 */
	public static DownloadManager getInstance() {
		return instance;
	}

	/**
	 * Stops the workers and closes the database; the next init starts afresh.
	 */
	public static void release() {
		DownloadManager manager;
		synchronized (lock) {
			manager = instance;
			instance = null;
		}
		if (manager == null) return;
		manager.executor.shutdownNow();
		manager.database.close();
	}

	public static void addListener(DownloadListener listener) {
		if (listener != null && !listeners.contains(listener)) listeners.add(listener);
	}

	public static void removeListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The listener that persists an event and passes it on to the registered listeners.
	 */
	public final DownloadListener getListener() {
		return listener;
	}

	private void update(DownloadInfo info) {
		try {
			dao.update(info);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	//===================== 记录 ======================

	/**
	 * Stores a new record; a record with the same id is kept and the new one dropped.
	 */
	public final void add(DownloadInfo info) {
		if (info == null) return;
		synchronized (lock) {
			if (find(info.id) != null) return;
			try {
				dao.create(info);
				tasks.add(info);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public final void addTask(DownloadInfo info) {
		add(info);
	}

	public final void addDownload(DownloadInfo info) {
		add(info);
	}

	public final DownloadInfo find(long id) {
		synchronized (lock) {
			for (DownloadInfo info : tasks) {
				if (info.id == id) return info;
			}
		}
		return null;
	}

	public final DownloadInfo getInfo(long id) {
		return find(id);
	}

	public final DownloadInfo getDownloadInfo(long id) {
		return find(id);
	}

	public final List<DownloadInfo> getTasks() {
		synchronized (lock) {
			return new ArrayList<DownloadInfo>(tasks);
		}
	}

	public final List<DownloadInfo> getDownloads() {
		return getTasks();
	}

	public final List<DownloadInfo> getCompletedDownloads() {
		List<DownloadInfo> completed = new ArrayList<DownloadInfo>();
		for (DownloadInfo info : getTasks()) {
			if (info.getState() == DownloadState.Complete) completed.add(info);
		}
		return completed;
	}

	//===================== 下载 ======================

	/**
	 * Queues the download (Waiting); an unstored one is stored first, a started one is left alone.
	 */
	public final void start(DownloadInfo info) {
		if (info == null) return;
		DownloadInfo task = find(info.id);
		if (task == null) {
			add(info);
			task = find(info.id);
			if (task == null) return;
		}
		DownloadWorker worker;
		synchronized (lock) {
			if (downloading.containsKey(task)) return;
			task.cancelled = false;
			worker = new DownloadWorker(task, listener);
			downloading.put(task, worker);
		}
		listener.onWaiting(task);
		executor.execute(worker);
	}

	public final void start(long id) {
		start(find(id));
	}

	public final void startDownload(DownloadInfo info) {
		start(info);
	}

	public final void startTask(DownloadInfo info) {
		start(info);
	}

	public final void resume(long id) {
		start(id);
	}

	public final void resumeTask(long id) {
		start(id);
	}

	/**
	 * A started download stops and becomes Pause; one that is not started is left alone.
	 */
	public final void pause(DownloadInfo info) {
		if (info == null) return;
		synchronized (lock) {
			DownloadWorker worker = downloading.get(info);
			if (worker != null) worker.paused = true;
		}
	}

	public final void pause(long id) {
		pause(find(id));
	}

	public final void pauseDownload(DownloadInfo info) {
		pause(info);
	}

	public final void pauseTask(long id) {
		pause(id);
	}

	/**
	 * Cancels the download and removes its record and its file.
	 */
	public final void deleteTask(long id) {
		DownloadInfo info = find(id);
		if (info == null) return;
		boolean running;
		synchronized (lock) {
			info.cancelled = true;
			running = downloading.containsKey(info);
		}
		// A running worker reports onCancel itself when it stops.
		if (!running) listener.onCancel(info);
	}

	/**
	 * Called by the persist listener once a download is cancelled.
	 */
	final void notifyCancelled(DownloadInfo info) {
		synchronized (lock) {
			tasks.remove(info);
		}
		try {
			if (info.isSaved()) dao.delete(info);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(info.path)) new File(info.path).delete();
	}

	/**
	 * Removes the finished records of an installed or deleted package; the files stay.
	 */
	public final void handlePackage(String packageName) {
		if (TextUtils.isEmpty(packageName)) return;
		for (DownloadInfo info : getTasks()) {
			if (packageName.equals(info.getPackageName()) && info.getState() == DownloadState.Complete) {
				synchronized (lock) {
					tasks.remove(info);
				}
				try {
					dao.delete(info);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void remove(String packageName) {
		handlePackage(packageName);
	}
}
