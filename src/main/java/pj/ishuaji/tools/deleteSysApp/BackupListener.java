/*
 * Progress callbacks for a run over a list: start, per-item progress, done.
 */
package pj.ishuaji.tools.deleteSysApp;

public interface BackupListener
{
	public abstract void onStart(String appName);

	public abstract void onProgress(int currIndex, String appName);

	public abstract void onDone();
}
