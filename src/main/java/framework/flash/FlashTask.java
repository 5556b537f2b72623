/*
 * Runs checkPrerequisites, and only if it passes, listener.onCancel, onPrepare and execute;
 * setListener ignores null.
 */
package framework.flash;

public abstract class FlashTask {

	protected FlashListener listener = FlashListener.defaultListener;
	
	public final void setListener(FlashListener tmp) {
		if (tmp != null) listener = tmp;
	}

	abstract boolean checkPrerequisites();

	abstract void execute();
	
	protected void onPrepare() {
		
	}

	public final void run() {
		if (checkPrerequisites()) {
			listener.onCancel();
			onPrepare();
			execute();
		}
	}
}
