/*
 * Hides the list content and shows the full loading view. When the fragment does not draw its own
 * states, the parent gets notifyParentFirstShown instead.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
	final ListFragment fragment;

	ShowLoadingRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.GONE);
        
        if (fragment.getArguments().getBoolean("_show_loading")) {
        	fragment.noNetView.setVisibility(View.GONE);
            fragment.loadingView.setVisibility(View.VISIBLE);
            fragment.emptyResultText.setVisibility(View.GONE);
            fragment.noCollectionView.setVisibility(View.GONE);
        } else {
            fragment.notifyParentFirstShown();
        }
    }
}
