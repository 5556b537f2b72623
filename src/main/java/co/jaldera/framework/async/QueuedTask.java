package co.jaldera.framework.async;

/**
 * The basic task that can be enqueue to {@link TaskQueue}.
 * 
 * @see TaskQueue 
 * @see TaskRunner
 */
public abstract class QueuedTask {
	/**
	 * Nothing here checks this flag, so execute() still runs for a cancelled task.
	 */
	public boolean cancelled;
	protected final TaskQueue queue; 
 
    public QueuedTask(TaskQueue queue) {  
		this.queue = queue; 
	}

	protected abstract void execute();
 
	public void cancel() {
		this.cancelled = true;
	}
 
	public void removeFromQueue() {
		if (null != this.queue) {
			// This is the same monitor TaskRunner holds while it runs tasks.
			synchronized (this.queue.executor) {
				this.queue.active.remove(this);
			}
		}
	}
}
