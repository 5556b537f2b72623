/*
 * Hides the form and shows the loading widget while a submit request is pending. It is posted from
 * SubmitProtectionTask.execute just before the request is sent.
 */
package co.jaldera.gamecenter.view.account.protection;

import android.view.View;

final class ShowProtectionLoadingRunnable implements Runnable {
    final ProtectionFragment fragment;

    ShowProtectionLoadingRunnable(ProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.GONE);
        fragment.loadingWidget.setVisibility(View.VISIBLE);
    }
}
