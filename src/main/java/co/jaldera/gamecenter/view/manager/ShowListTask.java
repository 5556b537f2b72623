/*
 * Reveals the list and binds a new adapter over the given items on every run.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;

import java.util.List;

final class ShowListTask implements Runnable {

    final ManagerFragment2 fragment;
    private final List items;

    ShowListTask(ManagerFragment2 fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.noDownloadView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);

        fragment.adapter = new DownloadingAdapter(fragment.getActivity(),
                fragment, items);

        fragment.listView.setAdapter(fragment.adapter);
        // A new listener on each run also resets the open group to none, matching the freshly
        // built adapter.
        fragment.listView.setOnGroupClickListener(new GroupClickListener2(this));
    }

}
