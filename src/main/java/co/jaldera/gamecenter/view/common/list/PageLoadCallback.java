/*
 * Finishes one page load for its PageLoadTask's owner. A non-empty page is shown and advances
 * pageIndex, and the page total from the same response ends paging once pageIndex passes it. An
 * empty first page leads to a retry, or for Search to the empty-result view. Both callbacks clear
 * loading and remove the task from its queue so the next load can run.
 */
package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.utils.TextCallback;

import java.util.List;

final class PageLoadCallback extends TextCallback {
	final PageLoadTask task;

	PageLoadCallback(PageLoadTask paramAsyncTextCallback) {
		this.task = paramAsyncTextCallback;
	}

	@Override
	public final void onEmpty() {
		if (this.task.owner.pageIndex == 1) {
			this.task.owner.pageType.onRetry();
		}
		this.task.owner.loading = false;
		this.task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String text) {
		PageLoadTask localAppWallTask = this.task;
		List items = NetAppItem.fetchItems(text, localAppWallTask.owner.pageType.getSourceType());
		if (items != null && items.size() > 0) {
			localAppWallTask.owner.pageType.showItems(items, localAppWallTask.owner.pageIndex);
			localAppWallTask.owner.pageIndex++;
			PageLoader localAppWallLoader = localAppWallTask.owner;
			switch (CategoryOrdinals.getOrdinals()[localAppWallTask.owner.pageType.getSourceType()
					.ordinal()]) {
			default:
				break;
			}
			localAppWallLoader.lastLoadedIndex = NetAppParser.parsePageCount(text);
			// Example: with pagenum 3, showing page 3 raises pageIndex to 4, which exceeds 3, so
			// hasMore is cleared and the end-of-list view shown.
			if (localAppWallTask.owner.pageIndex > localAppWallTask.owner.lastLoadedIndex) {
				localAppWallTask.owner.hasMore = false;
				localAppWallTask.owner.pageType.showEmpty();
			}
		} else if (localAppWallTask.owner.pageIndex == 1) {
			if (localAppWallTask.owner.pageType.getSourceType() == Category.Search) {
				localAppWallTask.owner.pageType.onEmptyResult();
			} else {
				localAppWallTask.owner.pageType.onRetry();
			}
		} else {
			localAppWallTask.owner.pageType.showEmpty();
		}
		this.task.owner.loading = false;
		this.task.removeFromQueue();
	}
}
