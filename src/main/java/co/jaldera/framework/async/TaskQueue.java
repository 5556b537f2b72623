package co.jaldera.framework.async;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A <code>TaskQueue</code> as its name suggests,is a queue of
 * {@link QueuedTask}s,which can be run in sequential. 
 */
public class TaskQueue { 
	boolean stopped = false;
	boolean running = false;
	/**
	 * A single thread, so at most one TaskRunner drains the queue at a time.
	 */
	ExecutorService executor;
	LinkedList<QueuedTask> pending; // pending queue
	LinkedHashSet<QueuedTask> active; // active tasks, i.e. tasks that have been started
	public LoadCallback callback;

	public TaskQueue(LoadCallback callback) {
		this.stopped = false;
		this.pending = new LinkedList<QueuedTask>();
		this.active = new LinkedHashSet<QueuedTask>();
		this.executor = Executors.newSingleThreadExecutor();
		// A null callback becomes the no-op default.
		if (null == callback)
			this.callback = LoadCallback.DEFAULT;
		else
			this.callback = callback;
	}

	/**
	 * Once stopped, the queue never accepts tasks again, and the callback falls back to the no-op
	 * default.
	 */
	public void stop() {
		stopped = true;

		synchronized (pending) {
			pending.clear();
		}

		synchronized (active) {
			for (QueuedTask task : active) {
				task.cancel();
			}
			active.clear();
		}

		this.callback = LoadCallback.DEFAULT;
		executor.shutdown();
	} 
	
	public final void enqueue(QueuedTask task) {
		if (stopped || task == null) {
			return;
		}

		synchronized (pending) {
			pending.add(task);
			// While a runner is draining, its loop picks up the new task; otherwise a new runner is
			// submitted.
			if (!running) {
				executor.execute(new TaskRunner(this));
			}
		}
	}
}
