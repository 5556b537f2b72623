/*
 * Hides the list content. When the fragment draws its own states, only the no-network panel is
 * shown, where a tap calls loadNext; otherwise the parent is told to hide this child.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowNoNetRunnable implements Runnable {
	final ListFragment fragment;

	ShowNoNetRunnable(ListFragment fragment) {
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
