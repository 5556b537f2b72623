/*
 * Worker-thread body: passes the activity's pending apps to moveAppsToDataBatch, with the activity
 * as the listener.
 */
package pj.ishuaji.softmove;

final class SystemScanRunnable implements Runnable {
	final ActMove2system activity;

	SystemScanRunnable(ActMove2system activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.mover.moveAppsToDataBatch(activity.apps, activity);
	}
}
