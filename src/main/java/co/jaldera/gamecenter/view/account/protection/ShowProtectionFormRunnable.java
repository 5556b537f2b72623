/*
 * Makes the question form visible and hides the loading widget. It is posted from
 * SubmitProtectionTask.removeFromQueue each time a task ends, whatever the outcome.
 */
package co.jaldera.gamecenter.view.account.protection;

import android.view.View;

final class ShowProtectionFormRunnable implements Runnable {
    final ProtectionFragment fragment;

    ShowProtectionFormRunnable(ProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.VISIBLE);
        fragment.loadingWidget.setVisibility(View.GONE);
    }
}
