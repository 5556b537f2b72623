/*
 * Receives the outcomes of soft-list loads: items tagged with their sort type, or a switch to the
 * error, empty or content view, plus requests to reload and to stop automatic loading.
 */
package pj.ishuaji.soft.download;

import java.util.List;

public abstract interface SoftListCallback {
	public abstract void onSoftListLoaded(SortType paramSortType,
			List paramList);

	public abstract void showNetworkError();

	public abstract void showEmptyState();

	public abstract void showContent();

	public abstract void reload();

	public abstract void disableAutoLoad();
}
