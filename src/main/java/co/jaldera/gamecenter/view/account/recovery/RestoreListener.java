package co.jaldera.gamecenter.view.account.recovery;

/**
 * The answer page as its tasks see it. NO_OP takes the calls after stop.
 */
interface RestoreListener {
	RestoreListener NO_OP = new NoOpRestoreListener();

	void showError(String msg);

	void showUuidEmptyError();

	void showUnknownError();

	void showLoading();

	void showResult();
}
