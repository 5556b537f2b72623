/*
 * Handler bound to the feedback screen. It reads each message's what code and then hands the
 * message to the default Handler processing.
 */
package pj.ishuaji.tools.setting;

import android.os.Handler;
import android.os.Message;

final class AdviceHandler extends Handler {
	final ActAdvice advice;

	AdviceHandler(final ActAdvice advice) {
		this.advice = advice;
	}

	@Override
	public final void handleMessage(final Message msg) {
		final int what = msg.what;
		super.handleMessage(msg);
	}
}
