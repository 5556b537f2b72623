/*
 * Turns the catalog reply into a view state. An empty reply, or a reply that parses to no items,
 * shows the no-network panel; otherwise the parsed list is shown.
 */
package co.jaldera.gamecenter.view.category;

import co.jaldera.framework.utils.TextCallback;

import java.util.List;

final class CategoryResponseHandler extends TextCallback {
	final CategoryRequestTask task;

	CategoryResponseHandler(CategoryRequestTask task) {
		this.task = task;
	}
	
	@Override
	public final void onEmpty() {
		task.presenter.view.showNoNet();
	}

	@Override
	public final void onSuccess(String content) {
		final List list = CategoryItem.parse(content);
		if (list.size() > 0) {
			task.presenter.view.showCategories(list, 1);
		} else {
			task.presenter.view.showNoNet();
		}
	}
}
