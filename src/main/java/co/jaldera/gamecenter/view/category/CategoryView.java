package co.jaldera.gamecenter.view.category;

import java.util.List;

/**
 * What the category presenter shows. NO_OP stands in when no page is there.
 */
interface CategoryView {
	CategoryView NO_OP = new NoOpCategoryView();

	void showCategories(List list, int page);

	void showLoading();

	void showNoNet();

	void showError(String errorMsg);

	void showUuidEmptyError();

	void reload();

	void onRetry();

	void onPrepare();
}
