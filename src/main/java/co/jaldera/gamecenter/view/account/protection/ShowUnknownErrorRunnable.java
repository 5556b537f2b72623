/*
 * Shows the generic error_unknown toast when the submit request yields an empty reply. The form is
 * restored separately by the task's removeFromQueue.
 */
package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.gamecenter.StringResources;

final class ShowUnknownErrorRunnable implements Runnable {
    final ProtectionFragment fragment;

    ShowUnknownErrorRunnable(ProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_unknown);
    }
}
