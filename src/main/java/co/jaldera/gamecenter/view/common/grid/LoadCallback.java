/*
 * Receives one page's response text for a LoadTask, updates the presenter's paging state and tells
 * the view what to show. Every path clears loading and removes the task from the queue, so a later
 * loadNext can run.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.framework.utils.TextCallback;

import java.util.List;
import co.jaldera.gamecenter.page.PageType;

final class LoadCallback extends TextCallback {
	final LoadTask task;

	LoadCallback(LoadTask task) {
		this.task = task;
	}

	@Override
	public final void onEmpty() {
		if (task.presenter.page == 1) {
			task.presenter.view.showEmpty();
		}
		task.presenter.loading = false;
		task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String data) {
		PageType type = PageType.Unknown;
		switch (type) {
		case Home:
			break;

		case Unknown:
			break;
		}
		List list = ListParser.parseItems(data);
		if (list.size() > 0) {
			task.presenter.totalPages = DownloadItem.parsePageNum(data);
			task.presenter.view.showItems(list, task.presenter.page);

			// Example: page 1 of a 3-page list moves page to 2. After page 3 it becomes 4, which
			// exceeds 3, so hasMore turns false and the end text is shown.
			task.presenter.page += 1;
			task.presenter.totalPages = DownloadItem.parsePageNum(data);
			if (task.presenter.page > task.presenter.totalPages) {
				task.presenter.hasMore = false;
				task.presenter.view.showNoMore();
			}
		} else {
			// An empty first page shows the empty state; an empty later page only ends the list.
			if (task.presenter.page == 1) {
				task.presenter.view.showEmpty();
			} else {
				task.presenter.view.showNoMore();
			}
		}
		task.presenter.loading = false;
		task.removeFromQueue();
	}
}
