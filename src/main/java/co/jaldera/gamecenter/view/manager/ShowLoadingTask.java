/*
 * Shows only the loading indicator and hides the no-download view and the list, the same
 * one-visible toggle used by ShowEmptyTask and ShowListTask.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

final class ShowLoadingTask implements Runnable {

    final ManagerFragment2 fragment;

    ShowLoadingTask(ManagerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.noDownloadView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.GONE);
    }

}
