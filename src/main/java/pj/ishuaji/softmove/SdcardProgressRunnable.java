/*
 * Updates ActMove2sdcard's progress views on the UI thread with the current app's label, a
 * done/total text and a percentage.
 */
package pj.ishuaji.softmove;

import framework.install.AppEntry;
import pj.ishuaji.R;

final class SdcardProgressRunnable implements Runnable {
	final ActMove2sdcard activity;
	private final int doneCount;
	private final int totalCount;
	private final AppEntry app;

	SdcardProgressRunnable(ActMove2sdcard activity, final int doneCount,
			final int totalCount, AppEntry app) {
		this.activity = activity;
		this.doneCount = doneCount;
		this.totalCount = totalCount;
		this.app = app;
	}

	@Override
	public final void run() {
		activity.titleView.setText(activity.getString(R.string.soft_move_title_sd));
		activity.sizeView.setText(new StringBuilder(String.valueOf(this.doneCount))
				.append("/").append(String.valueOf(this.totalCount))
				.toString());
		activity.countView.setText(this.app.label);
		activity.statusView.setText(activity.getString(R.string.copying));
		// Integer percentage: 3 of 8 gives 300 / 8 = 37. totalCount must be nonzero, or the
		// division throws.
		int percent = (this.doneCount * 100) / this.totalCount;
		activity.progressBar.setProgress(percent);
	}
}
