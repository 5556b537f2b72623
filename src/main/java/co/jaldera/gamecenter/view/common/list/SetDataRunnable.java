/*
 * Applies a loaded page to the list and reveals the content.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

import java.util.List;

final class SetDataRunnable implements Runnable {
	final ListFragment fragment;
    private final int page;
    private final List items;

    SetDataRunnable(ListFragment fragment, int page, List items) {
        this.fragment = fragment;
        this.page = page;
        this.items = items;
    }

    @Override
    public final void run() {
        // Page 1 always builds a new adapter, discarding earlier pages. Example: pages 1 to 3 are
        // loaded, then refresh brings page 1 back, so the list restarts from it. Later pages are
        // appended.
        if (fragment.listAdapter == null || page == 1) {
        	fragment.listView.setFocusable(false);
            fragment.listAdapter = new NetAppAdapter(fragment, items);
            fragment.listView.setAdapter(fragment.listAdapter);
            fragment.listView.setOnItemClickListener(fragment.listAdapter);
            
            // When the fragment does not draw its own states, the parent learns the list is shown
            // once it is built.
            if (!fragment.getArguments().getBoolean("_show_loading")) {
            	fragment.notifyParentShown();
            }
        } else {
            fragment.listAdapter.addItems(items);
            fragment.listView.requestLayout();
        }
        
        fragment.loadedGroup.setVisibility(View.VISIBLE);
        
        // Overlays are hidden only when this fragment draws its own states.
        if (fragment.getArguments().getBoolean("_show_loading")) {
        	fragment.loadingView.setVisibility(View.GONE);
        	fragment.emptyResultText.setVisibility(View.GONE);
        	fragment.noCollectionView.setVisibility(View.GONE);
        }
    }
}
