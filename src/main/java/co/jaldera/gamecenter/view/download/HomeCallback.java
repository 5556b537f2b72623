package co.jaldera.gamecenter.view.download;

/**
 * Receives the badge count of the home page.
 */
interface HomeCallback {
	void updateBadge(int count);
}
