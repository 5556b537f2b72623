/*
 * Progress callbacks for a restore run: start, per-item progress, done.
 */
package pj.ishuaji.tools.deleteSysApp;

public interface RestoreListener
{
	public abstract void onStart(String appName);

	public abstract void onProgress(int currIndex, String appName);

	public abstract void onDone();
}
