/*
 * Shows the generic error_unknown toast on the verify-answer screen and switches from the loading
 * widget back to the form. This is the same restore step the error-message runnable performs.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

import co.jaldera.gamecenter.StringResources;

final class ShowUnknownErrorRunnable implements Runnable {
    final VerifyAnswerFragment fragment;

    ShowUnknownErrorRunnable(final VerifyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_unknown);
        fragment.loadedGroup.setVisibility(View.VISIBLE);
        fragment.loadingWidget.setVisibility(View.GONE);
    }
}
