/*
 * Posted when a submit is tried with an empty answer. It shows the error_answer_empty toast and
 * leaves visibility to SubmitProtectionTask.removeFromQueue, which restores the form.
 */
package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.gamecenter.StringResources;

final class ShowEmptyAnswerErrorRunnable implements Runnable {
    final ProtectionFragment fragment;

    ShowEmptyAnswerErrorRunnable(ProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_answer_empty);
    }
}
