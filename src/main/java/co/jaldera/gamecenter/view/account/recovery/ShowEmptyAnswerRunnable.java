/*
 * Shows the error_answer_empty toast on the verify-answer screen. Unlike the other recovery
 * runnables, it leaves the form and loading widget visibility unchanged.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.StringResources;

final class ShowEmptyAnswerRunnable implements Runnable {
    final VerifyAnswerFragment fragment;

    ShowEmptyAnswerRunnable(VerifyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_answer_empty);
    }
}
