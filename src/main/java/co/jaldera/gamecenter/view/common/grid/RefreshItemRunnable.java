/*
 * Redraws one item after its download state changes. If the item holds its cell view, getView
 * rebinds that view in place; otherwise the whole grid is refreshed.
 */
package co.jaldera.gamecenter.view.common.grid;

final class RefreshItemRunnable implements Runnable {
	final GridFragment fragment;
	private final DownloadItem item;

	RefreshItemRunnable(GridFragment fragment, DownloadItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void run() {
		if (fragment.adapter != null) {
			if (item.view != null) {
				fragment.adapter.getView(item.position, item.view, fragment.gridView);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
