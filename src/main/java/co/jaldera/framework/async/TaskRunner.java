package co.jaldera.framework.async;

import android.os.Build;

final class TaskRunner implements Runnable{
	final TaskQueue queue;

	TaskRunner(TaskQueue queue) {
		this.queue = queue;
	} 

	@Override
	public final void run() { 
		// The executor monitor is held for the whole drain, so removeFromQueue waits until every
		// pending task has run.
		synchronized (queue.executor) {
			queue.running = true;
		
			while (!queue.stopped) {
				QueuedTask task = null;
				// The queue is read and running cleared under the lock that enqueue holds.
				synchronized (queue.pending) {
					if (queue.pending.isEmpty()) {
						queue.running = false;
						break;
					}
					// pollFirst exists only from API 9; poll removes the same head element on older
					// versions.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
						task = queue.pending.pollFirst();
					else
						task = queue.pending.poll();
				}

				// stop() walks and clears the active set under its own lock.
				synchronized (queue.active) {
					queue.active.add(task);
				}
				task.execute();
			}

			queue.running = false;
		}
	}
}
