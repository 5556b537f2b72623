/*
 * Moves the fragment from loading to the grid. It builds a new adapter over the given list,
 * installs it as both the grid adapter and the item-click listener, then shows the grid and hides
 * the loading view.
 */
package co.jaldera.gamecenter.view.category;

import android.view.View;

import java.util.List;

final class ShowCategoriesRunnable implements Runnable {

	private final List categories;
	final CategoryFragment fragment;
	
	ShowCategoriesRunnable(CategoryFragment fragment, List list) {
		this.fragment = fragment;
		this.categories = list;
	}
	
	@Override
	public final void run() {
		fragment.adapter = new CategoryGridAdapter(fragment, categories);
		fragment.gridView.setAdapter(fragment.adapter);
		fragment.gridView.setOnItemClickListener(fragment.adapter);
		fragment.gridView.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}

}
