/*
 * Task queue for VerifyAnswerFragment that also exposes the listener its tasks report to. view is
 * null until the constructor sets it, and becomes RestoreListener.NO_OP after stop.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.framework.async.TaskQueue;

final class AnswerPresenter extends TaskQueue {

    RestoreListener view = null;

    AnswerPresenter(VerifyAnswerFragment view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void stop() {
        super.stop();
        this.view = RestoreListener.NO_OP;
    }

    final void submitAnswer(String uuid,
                            String ssid,
                            String answer) {
        // Values reach SendCodeTask as answer, uuid, ssid, with this passed both as owner and as
        // queue.
        enqueue(new SendCodeTask(this, this, answer, uuid, ssid));
    }

}
