/*
 * Callback contract for a ROM flashing run. It covers backup start, phase changes, progress,
 * detail, warning updates as current and total counts with text, and failure, completion and
 * cancellation outcomes.
 */
package pj.ishuaji.flash.rom;

interface FlashEventListener {
	void onBackupDataStart();
	void onBackupAppsStart();
	void onFlashSucceeded();
	void onFlashEnded();
	void onFlashFailed(int current, int total, String detail);
	void onCompleted();
	void onCancelled();
	void onCheckFailed(FlashFailure failure, Object... args);
	void onShowProgress();
	void onHideProgress();
	void onProgressUpdated(int current, int total, String detail);
	void onDetailUpdated(int current, int total, String detail);
	void onWarning(int current, int total, String detail);
	void onPrepared();
	void onWaitingForDevice();
	void onRebooting();
	void onFinished();
	void onVerifying();
	void onPhaseChanged(int phase);
}
