/*
 * Notified by a reboot task, on the task's own thread, when its work has ended.
 */
package framework.view.root;

interface CompletionListener {
	void onComplete();
}
