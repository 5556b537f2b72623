/*
 * First recovery screen. The user types into the txt_uuid field, and a tap on confirm makes a new
 * random uuid and asks ForgetPresenter to load the question for that text. Results come back
 * through the ForgetView methods. Each of these posts a Runnable rather than touching views
 * directly, and that Runnable toggles the loaded group and loading view or shows a toast. onResult
 * posts the step to VerifyAnswerFragment.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.util.UUID;

public final class ForgetFragment extends BaseFragment implements View.OnClickListener, ForgetView {

	private TextView answerText;
	private View confirmButton;
	/**
	 * Shared with the posted runnables, which swap these two views between the loading and loaded
	 * states.
	 */
	View loadedGroup;
	View loadingView;
	private ForgetPresenter presenter;

	/**
	 * Set on each confirm tap and read by ForgetAnswerRunnable, so the next page gets the same
	 * value that was sent with the latest question request.
	 */
	String uuid;

	final String getAnswer() {
		return answerText.getText().toString();
	}

	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}

	@Override
	public final void onResult(Object result) {
		// The value comes from QuestionCallback as the question string; the cast relies on that.
		String email = (String) result;
		post(new ForgetAnswerRunnable(this, email));
	}

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		loadedGroup = view.findViewById(ResourceIds.group_loaded);
		loadingView = view.findViewById(ResourceIds.widget_loading);
		answerText = (TextView) loadedGroup.findViewById(ResourceIds.txt_uuid);
		confirmButton = loadedGroup.findViewById(ResourceIds.btn_confirm);
		confirmButton.setOnClickListener(this);
		presenter = new ForgetPresenter(this);
	}

	@Override
	public final void showError(String msg) {
		post(new ShowForgetMessageRunnable(this, msg));
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Forget;
	}

	@Override
	public final void showUuidEmptyError() {
		post(new ShowUuidEmptyRunnable(this));
	}

	@Override
	public final void showUnknownError() {
		post(new ShowForgetErrorRunnable(this));
	}

	@Override
	public final void showLoading() {
		post(new ShowForgetLoadingRunnable(this));
	}

	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			uuid = UUID.randomUUID().toString();
			String answer = getAnswer();
			presenter.loadQuestion(answer, uuid);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_forget, container,false);
	}
}
