/*
 * Queues AnswerCheckTask work for ModifyPwdFragment. stop replaces the view with
 * ModifyPwdView.EMPTY, so replies after stopping reach a no-op instead of the fragment.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.framework.async.TaskQueue;

final class ModifyPwdPresenter extends TaskQueue {

	ModifyPwdView view;

	ModifyPwdPresenter(ModifyPwdFragment view) {
		super(view);
		this.view = view;
	}

	@Override
	public final void stop() {
		super.stop();
		view = ModifyPwdView.EMPTY;
	}

	final void submit(String name, String password, String ssid) {
		enqueue(new AnswerCheckTask(this, this, password, name, ssid));
	}
}
