/*
 * Hides the list content for an error. When the fragment draws its own states, the no-network
 * panel is shown, where a tap retries loading; otherwise the parent is told to hide this child.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowErrorRunnable implements Runnable {
	final ListFragment fragment;

	ShowErrorRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.GONE);
        
        if (fragment.getArguments().getBoolean("_show_loading")) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.noNetView.setVisibility(View.VISIBLE);
            fragment.emptyResultText.setVisibility(View.GONE);
            fragment.noCollectionView.setVisibility(View.GONE);
        } else {
            fragment.notifyParentHidden();
        }
    }
}
