/*
 * Gets ready for a page-1 load by hiding the grid. With _show_loading set it hides the retry view
 * and shows the spinner; otherwise it calls notifyParentFirstShown.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	final GridFragment fragment;

	ShowLoadingRunnable(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.gridView.setVisibility(View.GONE);
		if (fragment.getArguments().getBoolean("_show_loading")) {
			fragment.noNetView.setVisibility(View.GONE);
			fragment.loadingView.setVisibility(View.VISIBLE);
		} else {
			fragment.notifyParentFirstShown();
		}
	}
}
