/*
 * Hides the verify-answer form and shows the loading widget. The error, unknown-error and result
 * runnables reverse this.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
    final VerifyAnswerFragment fragment;

    ShowLoadingRunnable(VerifyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.GONE);
        fragment.loadingWidget.setVisibility(View.VISIBLE);
    }
}
