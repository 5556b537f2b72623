/*
 * Queues QuestionTask work for ForgetFragment. stop swaps the view for ForgetView.EMPTY, so
 * callbacks after stopping reach a no-op instead of the fragment.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.framework.async.TaskQueue;

final class ForgetPresenter extends TaskQueue {

	ForgetView view;

	ForgetPresenter(ForgetFragment view) {
		super(view);
		this.view = view;
	}

	@Override
	public final void stop() {
		super.stop();
		view = ForgetView.EMPTY;
	}

	final void loadQuestion(String uuid, String ssid) {
		enqueue(new QuestionTask(this, this, uuid, ssid));
	}
}
