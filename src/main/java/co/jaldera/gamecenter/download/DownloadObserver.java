package co.jaldera.gamecenter.download;

/**
 * An item of a list that shows the state of its own download. The host passes every changed
 * download record to its items.
 */
public interface DownloadObserver {
	/**
	 * Takes the record's state when it is this item's download.
	 */
	void update(Object download);

	/**
	 * Whether the record is this item's download.
	 */
	boolean matches(Object download);
}
