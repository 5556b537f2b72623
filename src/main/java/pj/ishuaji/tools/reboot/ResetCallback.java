package pj.ishuaji.tools.reboot;

/**
 * What the factory reset steps report to the screen; the download percent comes through
 * onPercent.
 */
interface ResetCallback extends PercentCallback {
	void showResetTitle();

	void showProgress();

	void hideProgress();

	void onSuccess();

	void onFailure();

	void showStatus();

	void onError();
}
