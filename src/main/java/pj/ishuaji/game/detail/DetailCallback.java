/*
 * Callbacks through which the detail loader reports refreshes, messages and load state.
 */
package pj.ishuaji.game.detail;

public interface DetailCallback {

	void onDetailRefreshed();

	void onDetailMessage(String msg);

	void onDetailLoaded(LoadState errorType);
}
