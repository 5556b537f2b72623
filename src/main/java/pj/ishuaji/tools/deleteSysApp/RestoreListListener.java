/*
 * Callback pair for a list load: the loaded list, or a failure.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.util.List;

public interface RestoreListListener
{
	public abstract void onListLoaded(List appList);

	public abstract void onLoadFailed();
}
