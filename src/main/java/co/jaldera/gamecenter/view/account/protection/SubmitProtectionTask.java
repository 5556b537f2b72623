/*
 * Handles one submission of a question and answer. execute either rejects an empty answer at once,
 * or shows loading and sends a ProtectionRequest whose callback reports through presenter.view.
 * The request handle is kept so cancel can abort it. removeFromQueue, called by the empty-answer
 * path and by the callback, clears the handle and restores the form.
 */
package co.jaldera.gamecenter.view.account.protection;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.ProtectionRequest;

final class SubmitProtectionTask extends QueuedTask {

    final ProtectionPresenter presenter;
    private final String answer;
    private final String question;
    private Cancelable request = null;

    SubmitProtectionTask(ProtectionPresenter presenter, TaskQueue queue,
                         String answer,
                         String question) {
        super(queue);
        this.presenter = presenter;

        this.answer = answer;
        this.question = question;
    }


    @Override
    protected final void execute() {
        // TextUtils.isEmpty treats null and "" alike, so no request is sent for either.
        if (TextUtils.isEmpty(answer)) {
            presenter.view.showUuidEmptyError();
            removeFromQueue();
        } else {
            presenter.view.showLoading();
            request = new ProtectionRequest(question, answer).send(new SubmitProtectionCallback(this));
        }
    }

    @Override
    public final void cancel() {
        super.cancel();

        // request is null before execute sends it and after removeFromQueue, so only a pending
        // request is aborted.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public final void removeFromQueue() {
        super.removeFromQueue();

        request = null;

        // The form is shown again whenever the task ends.
        presenter.view.showResult();
    }
}
