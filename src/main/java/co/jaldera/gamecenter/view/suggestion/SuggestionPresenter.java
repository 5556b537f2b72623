/*
 * TaskQueue that turns each submit into a SubmitTask on itself. view holds EMPTY7 until the
 * constructor sets the fragment, and stop swaps it back so that tasks finishing later no longer
 * reach the fragment.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.content.Context;

import co.jaldera.framework.async.TaskQueue;

public final class SuggestionPresenter extends TaskQueue {

	SuggestionView view = SuggestionView.EMPTY7;

	public SuggestionPresenter(SuggestionFragment view) {
		super(view);

		this.view = view;
		this.context = view.getActivity();
	}

	@Override
	public final void stop() {
		super.stop();

		view = SuggestionView.EMPTY7;
	}

	Context context;

	/** 提交意见 */
	final void submit(String content, String email) {
		enqueue(new SubmitTask(this, this, content, email));
	}

}
