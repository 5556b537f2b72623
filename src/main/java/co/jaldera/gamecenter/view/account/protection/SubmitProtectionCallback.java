/*
 * Turns the submit request's reply into view calls. An empty reply becomes an unknown error;
 * otherwise ResponseParser decides between success and a server message. Both paths end in
 * removeFromQueue, which also restores the form.
 */
package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

final class SubmitProtectionCallback extends TextCallback {
    final SubmitProtectionTask task;

    SubmitProtectionCallback(SubmitProtectionTask task) {
        this.task = task;
    }

    @Override
    public final void onEmpty() {
        task.presenter.view.showUnknownError();
        task.removeFromQueue();
    }

    @Override
    public final void onSuccess(String response) {
        String content = ResponseParser.parse(response);

        if (ResponseParser.isSuccess(content)) {
            task.presenter.view.showModifySuccess();
        } else {
            task.presenter.view.showError(ResponseParser.getMessage(content));
        }

        // Reached on both branches after the outcome is posted, so the form-restoring post comes
        // after it.
        task.removeFromQueue();
    }
}
