/*
 * Calls a collection load makes on its page; the fragment implements them.
 */
package co.jaldera.gamecenter.view.collection;

import java.util.List;
import co.jaldera.gamecenter.observer.ObservableView;

interface CollectionView extends ObservableView {
	final static CollectionView DEFAULT_VIEW = new NoOpCollectionView();
	void showList(List items);
	void showUuidEmptyError();
	void showNoNet();
	void showEmpty();
}
