package co.jaldera.gamecenter.view.collection;

import java.util.List;

/**
 * Does nothing; backs CollectionView.DEFAULT_VIEW.
 */
final class NoOpCollectionView implements CollectionView {
	@Override
	public final List getItems() {
		return null;
	}

	@Override
	public final void onItemChanged(Object item) {
	}

	@Override
	public final void showList(List items) {
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final void showNoNet() {
	}

	@Override
	public final void showEmpty() {
	}
}
