/*
 * Feedback form with a content field, an email field and a submit button. A click trims both
 * fields and passes them to SuggestionPresenter, which is built in initView and queues a
 * SubmitTask. The task and its callback answer through the SuggestionView methods here. Each
 * method posts a Runnable (ShowResultTask, ShowLoadingTask or SubmitSuccessTask) instead of
 * touching the views directly. The inputs and the loading view are package-visible because those
 * Runnables read them.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.framework.async.TaskQueue;

public final class SuggestionFragment extends BaseFragment implements View.OnClickListener, SuggestionView {

    EditText suggestionInput, emailInput;
    private View submitButton;
    View loadingView;
    private SuggestionPresenter presenter;

    //用以在界面线程显示提示
    private void postResult(Object message) {
        post(new ShowResultTask(this, message));
    }

    /**
     * Gives BaseFragment the presenter as its TaskQueue; it is null until initView has run.
     */
    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }

    @Override
    protected final void initView(View containerView, Bundle savedInstanceState) {
        super.initView(containerView, savedInstanceState);

        //获取输入内容
        suggestionInput = (EditText) containerView.findViewById(ResourceIds.txt_suggestion_content);
        suggestionInput.requestFocus();
        emailInput = (EditText) containerView.findViewById(ResourceIds.txt_email_content);
        submitButton = containerView.findViewById(ResourceIds.btn_submit);
        loadingView = containerView.findViewById(ResourceIds.widget_loading);
        submitButton.setOnClickListener(this);

        showSoftInputDelayed(suggestionInput);

        // 建立 presenter
        presenter = new SuggestionPresenter(this);
    }

    @Override public final void onError(String message) {
        postResult(message);
    }

    @Override
    protected final PageType getPageType() {
        return PageType.Suggestion;
    }

    @Override
    public final void showEmailError(String message) {
        // An empty message means the email field was blank, so the fixed empty-email string is
        // shown. Otherwise the format error text from SubmitTask is passed through.
        if (TextUtils.isEmpty(message)) {
            postResult(StringResources.error_suggestion_email_empty);
        } else {
            postResult(message);
        }
    }

    @Override
    public final void showUuidEmptyError() {
        postResult(StringResources.error_suggestion_content_empty);
    }

    @Override
    public final void showUnknownError() {
        postResult(StringResources.error_unknown);
    }

    //接口LoadListener 类的方法
    @Override
    public final void onRetry() {
        postResult(StringResources.error_unknown);
    }

    /**
     * SubmitTask calls this right before sending the request, to show the loading view.
     */
    @Override
    public final void onDismiss() {
        post(new ShowLoadingTask(this));
    }

    //成功清空内容
    @Override
    public final void showEmpty() {
        post(new SubmitSuccessTask(this));
    }


    @Override
    public final void onClick(View view) {
        if (view == submitButton) {
            // Because of the trim, a field holding only spaces counts as empty in SubmitTask's
            // checks.
            String content = suggestionInput.getText().toString().trim();
            String email = emailInput.getText().toString().trim();
            presenter.submit(content, email);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_suggestion, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hideKeyboard(this);
    }

}
