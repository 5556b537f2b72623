/*
 * Hides the list content. When the fragment draws its own states, only the no-collection view is
 * shown; otherwise the parent is told to hide this child.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

final class ShowNoCollectionRunnable implements Runnable {
	final ListFragment fragment;

	ShowNoCollectionRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.loadedGroup.setVisibility(View.GONE);

        if (fragment.getArguments().getBoolean("_show_loading")) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.noNetView.setVisibility(View.GONE);
            fragment.emptyResultText.setVisibility(View.GONE);
            fragment.noCollectionView.setVisibility(View.VISIBLE);
        } else {
            fragment.notifyParentHidden();
        }
    }
}
