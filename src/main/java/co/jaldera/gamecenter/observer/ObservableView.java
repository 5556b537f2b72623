package co.jaldera.gamecenter.observer;

import java.util.List;

/**
 * A list whose items show their downloads. ProgressWatcher hands it each changed item.
 */
public interface ObservableView {
	/**
	 * The items shown, or null before the first page.
	 */
	List getItems();

	void onItemChanged(Object item);
}
