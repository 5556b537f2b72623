/*
 * Checks one answer for a recovery identified by uuid and ssid. An empty answer is reported
 * through the verifier's view without any request. Otherwise loading is shown and a ResetRequest
 * is sent with AnswerCheckCallback. cancel aborts a request still held, and removeFromQueue drops
 * the handle without touching the view.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.text.TextUtils;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.ResetRequest;

final class AnswerCheckTask extends QueuedTask {
    final ModifyPwdPresenter verifier;

    private final String answer;
    private final String uuid;
    private final String ssid;

    private Cancelable request = null;

    AnswerCheckTask(ModifyPwdPresenter verifier, TaskQueue queue,
                           String answer, String uuid, String ssid) {
        super(queue);
        this.verifier = verifier;

        this.answer = answer;
        this.uuid = uuid;
        this.ssid = ssid;
    }


    @Override
    protected final void execute() {
        // Null and "" both count as empty.
        if (TextUtils.isEmpty(answer)) {
            verifier.view.showUuidEmptyError();
            removeFromQueue();
        } else {
            verifier.view.showLoading();
            request = new ResetRequest(uuid, answer, ssid).send(new AnswerCheckCallback(this));
        }
    }


    @Override
    public final void cancel() {
        super.cancel();

        // request is null before execute sends it and after removeFromQueue, so only a pending
        // request is cancelled.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public final void removeFromQueue() {
        super.removeFromQueue();
        request = null;
    }
}
