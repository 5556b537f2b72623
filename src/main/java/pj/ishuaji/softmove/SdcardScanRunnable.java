/*
 * Worker-thread body: passes the activity's pending apps to moveAppsToSdCardBatch, with the
 * activity as the listener.
 */
package pj.ishuaji.softmove;

final class SdcardScanRunnable implements Runnable {
	final ActMove2sdcard activity;

	SdcardScanRunnable(ActMove2sdcard activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.mover.moveAppsToSdCardBatch(activity.apps, activity);
	}
}
