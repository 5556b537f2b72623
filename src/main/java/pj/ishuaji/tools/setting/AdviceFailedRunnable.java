package pj.ishuaji.tools.setting;

import android.widget.Button;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * The feedback did not reach the server: the inputs stay, and the submit button can be pressed again.
 */
final class AdviceFailedRunnable implements Runnable {
	final ActAdvice owner;

	AdviceFailedRunnable(final ActAdvice owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Utils.showToast(owner, owner.getString(R.string.advice_network_error));
		Button submit = (Button) owner.findViewById(R.id.submit);
		submit.setClickable(true);
		submit.setText(R.string.frag_suggestion_btn_submit);
	}
}
