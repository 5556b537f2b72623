/*
 * Brings back the bottom loading indicator under the list; the bottom text view keeps its current
 * visibility.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowBottomLoadingRunnable implements Runnable {
	final ListFragment fragment;

	ShowBottomLoadingRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.bottomLoadingView.setVisibility(View.VISIBLE);
    }
}
