/*
 * Marks the end of the list by replacing the bottom loading indicator with the bottom text view.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowBottomTextRunnable implements Runnable {
	final ListFragment fragment;

	ShowBottomTextRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.bottomLoadingView.setVisibility(View.GONE);
        fragment.bottomTextView.setVisibility(View.VISIBLE);
    }
}
