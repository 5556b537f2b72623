/*
 * Joins the scan callbacks and the scan filter with showNoDownload, so one object can drive both
 * the file scan and the empty state.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import co.jaldera.gamecenter.utils.filescan.ScanFilter;
import co.jaldera.gamecenter.utils.filescan.ScanListener;

interface PkgListener extends ScanListener, ScanFilter
{
	/**
	 * Shared no-op instance, used as the adapter's default and as its value after clearListener.
	 */
	static final PkgListener EMPTY = new EmptyPkgListener();
	public void showNoDownload();
}
