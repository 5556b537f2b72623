package co.jaldera.gamecenter.view.manager;

import java.util.List;

/**
 * Does nothing; backs DownloadListView.DEFAULT5.
 */
final class EmptyDownloadListView implements DownloadListView {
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
	public final void showEmpty() {
	}

	@Override
	public final void reloadItems() {
	}
}
