/*
 * Reports download progress to a percent callback as a truncated whole percentage, tied to a reset
 * context.
 */
package pj.ishuaji.tools.reboot;

import cn.seltavex.framework.download2.ProgressListener;

final class PercentProgressC implements ProgressListener {
	private final PercentCallback callback;

	final ResetContext owner;

	PercentProgressC(ResetContext owner, PercentCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onProgress(int total, int done) {
		int percent;
		// A zero total reports 0 instead of dividing by zero.
		if (total == 0) {
			percent = 0;
		} else {
			percent = (int) (((long) done * 100) / total);
		}

		this.callback.onPercent(percent);
	}
}
