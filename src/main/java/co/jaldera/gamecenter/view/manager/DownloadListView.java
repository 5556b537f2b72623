/*
 * View contract the download presenters call to show a list, an empty state or loading, or to
 * reload. DEFAULT5 is a shared EmptyDownloadListView that LocalDownloadPresenter switches to on
 * stop.
 */
package co.jaldera.gamecenter.view.manager;

import co.jaldera.gamecenter.observer.ObservableView;

import java.util.List;

interface DownloadListView extends ObservableView {
	
	DownloadListView DEFAULT5 = new EmptyDownloadListView();
	
	void showList(List items);
	
	void showUuidEmptyError();
	
	void showEmpty();

	void reloadItems();
}
