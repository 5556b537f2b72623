/*
 * Hides the grid when the first page comes back empty. With _show_loading set, the spinner is
 * swapped for the retry view; otherwise notifyParentHidden is called.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

final class ShowEmptyRunnable implements Runnable {
	final GridFragment fragment;

	ShowEmptyRunnable(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.gridView.setVisibility(View.GONE);
		if (fragment.getArguments().getBoolean("_show_loading")) {
			fragment.loadingView.setVisibility(View.GONE);
			fragment.noNetView.setVisibility(View.VISIBLE);
		} else {
			fragment.notifyParentHidden();
		}
	}
}
