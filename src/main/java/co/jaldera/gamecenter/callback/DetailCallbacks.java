package co.jaldera.gamecenter.callback;

/**
 * A page that shows the download of one app. ProgressWatcher hands its item each changed
 * download and asks the page to redraw when the item took it.
 */
public interface DetailCallbacks {
	/**
	 * The app shown, or null before it is loaded.
	 */
	Object getData();

	void refresh();
}
