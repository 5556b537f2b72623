/*
 * Screen where the user picks a security question from a spinner, types an answer and submits
 * both. A click on the confirm button reads the spinner and text field and hands them to
 * ProtectionPresenter, which queues a SubmitProtectionTask. That task reports back through the
 * ProtectionView methods here. Each of those methods only wraps its work in a small runnable and
 * passes it to post, so the runnables, not the task, change the widgets.
 */
package co.jaldera.gamecenter.view.account.protection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.account.editinfo.spinner.SpinnerWork;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class ProtectionFragment extends BaseFragment implements View.OnClickListener, ProtectionView {

    private SpinnerWork questionSpinner;

    private TextView answerInput;

    private Button confirmButton;

    private ProtectionPresenter presenter;

    /**
     * Package-visible so the Show*Runnable classes in this package can switch between the form and
     * the loading widget.
     */
    View loadedGroup;
    View loadingWidget;

    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }

    @Override
    protected final void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Both groups come from the fragment's root view. The form controls below are looked up
        // inside loadedGroup, so they must sit under group_loaded in the layout.
        loadedGroup = view.findViewById(ResourceIds.group_loaded);
        loadingWidget = view.findViewById(ResourceIds.widget_loading);

        questionSpinner = (SpinnerWork) loadedGroup.findViewById(ResourceIds.sp_protection);
        questionSpinner.setTitle("请选择密保问题:");
        // The question list comes from a string-array resource. QuestionAdapter takes the fragment
        // only to reach its activity for inflating rows.
        questionSpinner.setAdapter(new QuestionAdapter(this, getResources().getStringArray(R.array.frag_protection_array_questions)));

        answerInput = (TextView) loadedGroup.findViewById(ResourceIds.txt_answer);

        confirmButton = (Button) loadedGroup.findViewById(ResourceIds.btn_confirm);
        confirmButton.setOnClickListener(this);

        // Created last, so getPresenter returns null until initView has run.
        presenter = new ProtectionPresenter(this);
    }

    @Override
    public final void showError(String msg) {
        // The message comes from the server reply via SubmitProtectionCallback and is shown
        // through a posted runnable rather than directly.
        post(new ShowErrorMessageRunnable(this, msg));
    }

    @Override
    protected final PageType getPageType() {
        return PageType.Protection;
    }

    @Override
    public final void showUuidEmptyError() {
        // Reached when the typed answer is empty. It posts the empty-answer toast; the form is
        // restored by the task itself.
        post(new ShowEmptyAnswerErrorRunnable(this));
    }

    @Override
    public final void showModifySuccess() {
        post(new ShowModifySuccessRunnable(this));
    }

    @Override
    public final void showUnknownError() {
        post(new ShowUnknownErrorRunnable(this));
    }

    @Override
    public final void showLoading() {
        post(new ShowProtectionLoadingRunnable(this));
    }

    @Override
    public final void showResult() {
        post(new ShowProtectionFormRunnable(this));
    }

    @Override
    public final void onClick(View v) {
        // Only the confirm button is handled. An empty answer is not checked here but in
        // SubmitProtectionTask.execute.
        if (v == confirmButton) {
            String question = questionSpinner.getSelectedItem().toString();
            String answer = answerInput.getText().toString();

            presenter.submit(question, answer);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_protection, container, false);
    }
}
