package co.jaldera.gamecenter.view.common.list;

import java.util.List;

/**
 * Does nothing; stands in for the list page after its loader is stopped.
 */
final class DefaultNetAppListener implements NetAppListener {
	@Override public final void onScrollIdle() {
	}
	@Override public final void showItems(List items, int targetIndex) {
	}
	@Override public final void showUuidEmptyError() {
	}
	@Override public final void showLoading() {
	}
	@Override public final void refresh() {
	}
	@Override public final void showEmpty() {
	}
	@Override public final void onDismiss() {
	}
	@Override public final void onRetry() {
	}
	@Override public final void onError(String msg) {
	}
	@Override public final void onEmptyResult() {
	}
	@Override public final void onCollectionEmpty() {
	}
	@Override public final Category getSourceType() {
		return Category.Unknown;
	}
	@Override public final List getItems() {
		return null;
	}
	@Override public final void onItemChanged(Object item) {
	}
}
