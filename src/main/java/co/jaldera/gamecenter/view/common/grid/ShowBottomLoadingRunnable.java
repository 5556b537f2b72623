/*
 * Shows the bottom spinner while a later page loads. The end-of-list text is left as it is.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

final class ShowBottomLoadingRunnable implements Runnable {
	final GridFragment fragment;

	ShowBottomLoadingRunnable(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.bottomLoadingView.setVisibility(View.VISIBLE);
	}
}
