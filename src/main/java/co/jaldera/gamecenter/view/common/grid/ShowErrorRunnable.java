/*
 * Hides the grid after a load error or a load with no reply, with the same branches as the empty
 * case. With _show_loading set it shows the retry view; otherwise it calls notifyParentHidden.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

final class ShowErrorRunnable implements Runnable {
	final GridFragment fragment;

	ShowErrorRunnable(GridFragment fragment) {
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
