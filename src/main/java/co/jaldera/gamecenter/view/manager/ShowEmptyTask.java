/*
 * Shows the no-download view, which the fragment also uses as a tap-to-retry target, and hides the
 * loading indicator and the list.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class ShowEmptyTask implements Runnable {

    final ManagerFragment2 fragment;

    ShowEmptyTask(ManagerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.noDownloadView.setVisibility(View.VISIBLE);

        fragment.listView.setVisibility(View.GONE);
    }

}
