/*
 * Posted by ForgetFragment.onResult to move on to VerifyAnswerFragment. It passes the text
 * currently in the input field, the value received in onResult and the fragment's uuid.
 */
package co.jaldera.gamecenter.view.account.recovery;

final class ForgetAnswerRunnable implements Runnable {

	final ForgetFragment fragment;

	private final String answer;

	ForgetAnswerRunnable(ForgetFragment fragment, String answer) {
		this.fragment = fragment;
		this.answer = answer;
	}

	@Override
	public final void run() {
		String name =  fragment.getAnswer();
		String uuid = fragment.uuid;
		fragment.onChanged(VerifyAnswerFragment.newInstance(name, answer,
				uuid), false);
	}

}
