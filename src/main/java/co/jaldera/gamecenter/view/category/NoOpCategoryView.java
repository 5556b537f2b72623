package co.jaldera.gamecenter.view.category;

import java.util.List;

/**
 * Does nothing; backs CategoryView.NO_OP.
 */
final class NoOpCategoryView implements CategoryView {
	@Override public final void showCategories(List list, int page) {
	}
	@Override public final void showLoading() {
	}
	@Override public final void showNoNet() {
	}
	@Override public final void showError(String errorMsg) {
	}
	@Override public final void showUuidEmptyError() {
	}
	@Override public final void reload() {
	}
	@Override public final void onRetry() {
	}
	@Override public final void onPrepare() {
	}
}
