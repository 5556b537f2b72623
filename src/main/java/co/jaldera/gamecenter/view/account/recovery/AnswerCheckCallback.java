/*
 * Maps a ResetRequest reply onto the verifier's view. An empty reply shows an unknown error;
 * otherwise ResponseParser's success check picks showSuccess or showError with the server's
 * message. Each path then removes the task from its queue.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class AnswerCheckCallback extends TextCallback {
    final AnswerCheckTask task;

    AnswerCheckCallback(AnswerCheckTask task) {
        this.task = task;
    }

    @Override
    public final void onEmpty() {
        task.verifier.view.showUnknownError();
        task.removeFromQueue();
    }

    @Override
    public final void onSuccess(String response) {
        String content = ResponseParser.parse(response);

        if (ResponseParser.isSuccess(content)) {
            task.verifier.view.showSuccess();
        } else {
            task.verifier.view.showError(ResponseParser.getMessage(content));
        }

        // Removal here changes no visibility, because AnswerCheckTask.removeFromQueue only clears
        // the request handle.
        task.removeFromQueue();
    }
}
