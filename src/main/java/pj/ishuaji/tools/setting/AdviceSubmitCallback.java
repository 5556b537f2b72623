/*
 * Receives the feedback request result, possibly off the UI thread, and posts either the failure
 * runnable or the success runnable onto the activity's UI thread.
 */
package pj.ishuaji.tools.setting;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class AdviceSubmitCallback implements ResultListener {
	final ActAdvice owner;

	AdviceSubmitCallback(final ActAdvice owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(final String value, final ResultStatus status) {
		// Any status other than Good counts as failure, and the method returns early so only one
		// runnable is posted.
		if (status != ResultStatus.Good) {
			owner.runOnUiThread(new AdviceFailedRunnable(owner));
			return;
		}
		owner.runOnUiThread(new AdviceDoneRunnable(this));
	}
}
