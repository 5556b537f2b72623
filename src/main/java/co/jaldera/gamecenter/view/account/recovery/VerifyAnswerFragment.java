/*
 * Screen that shows a recovery question and takes the answer. uuid, question and ssid travel in
 * the arguments bundle set by newInstance. The question is displayed once, while uuid and ssid are
 * read back on each click and sent with the typed answer to AnswerPresenter. The RestoreListener
 * methods wrap each view change in a runnable passed to post. Those runnables read loadedGroup,
 * loadingWidget, getUuid and getSsid, so these are not private.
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

public final class VerifyAnswerFragment extends BaseFragment implements View.OnClickListener, RestoreListener {

    View loadedGroup;

    View loadingWidget;

    private View confirmButton;

    private TextView answerInput;

    private AnswerPresenter presenter;

    /**
     * Public no-argument constructor needed for fragment recreation. Use newInstance so the
     * arguments exist.
     */
    public VerifyAnswerFragment() {

    }

    public static VerifyAnswerFragment newInstance(String uuid, String question,
                                             String ssid) {
        VerifyAnswerFragment fragment = new VerifyAnswerFragment();

        Bundle bd = new Bundle();
        bd.putString("_uuid", uuid);
        bd.putString("_question", question);
        // The keys are read by getUuid, getSsid and initView, so a renamed key must change on both
        // sides.
        bd.putString("_ssid", ssid);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }

    @Override
    protected final void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        loadedGroup = view.findViewById(ResourceIds.group_loaded);
        loadingWidget = view.findViewById(ResourceIds.widget_loading);

        // Controls are looked up inside loadedGroup, so they must sit under group_loaded in the
        // layout.
        answerInput = (TextView) loadedGroup.findViewById(ResourceIds.txt_answer);

        confirmButton = loadedGroup.findViewById(ResourceIds.btn_confirm);
        confirmButton.setOnClickListener(this);

        TextView textView = (TextView) loadedGroup.findViewById(ResourceIds.txt_question);

        Bundle bd = getArguments();
        // The question is set once from the arguments. getArguments is null unless newInstance was
        // used.
        textView.setText(bd.getString("_question"));

        // Created last, so getPresenter returns null until initView has run.
        presenter = new AnswerPresenter(this);
    }

    @Override
    public final void showError(String msg) {
        post(new ShowErrorMessageRunnable(this, msg));
    }

    @Override
    protected final PageType getPageType() {
        return PageType.Forget;
    }

    @Override
    public final void showUuidEmptyError() {
        post(new ShowEmptyAnswerRunnable(this));
    }

    public final String getUuid() {
        Bundle bd = getArguments();
        return bd.getString("_uuid");
    }

    @Override
    public final void showUnknownError() {
        post(new ShowUnknownErrorRunnable(this));
    }

    @Override
    public final void showLoading() {
        post(new ShowLoadingRunnable(this));
    }

    @Override
    public final void showResult() {
        // Posts ShowResultRunnable, which passes a ModifyPwdFragment built from this fragment's
        // uuid and ssid to onChanged.
        post(new ShowResultRunnable(this));
    }

    public final String getSsid() {
        Bundle bd = getArguments();
        return bd.getString("_ssid");
    }

    @Override
    public final void onClick(View v) {
        // The answer is passed exactly as typed, with no trimming or checks here.
        if (v == confirmButton) {
            String uuid = getUuid();
            String ssid = getSsid();
            String answer = answerInput.getText().toString();

            presenter.submitAnswer(uuid, ssid, answer);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_verify_answer, container, false);
    }
}
