/*
 * Swaps the bottom spinner for the end-of-list text once the presenter reports that no pages
 * remain.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

final class ShowBottomTextRunnable implements Runnable {
	final GridFragment fragment;

	ShowBottomTextRunnable(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.bottomTxtView.setVisibility(View.VISIBLE);
		fragment.bottomLoadingView.setVisibility(View.GONE);
	}
}
