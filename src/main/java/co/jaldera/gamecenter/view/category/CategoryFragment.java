/*
 * Shows game categories as a two-column grid in one of three states: loading, grid, or the
 * no-network panel. initView puts the screen into the loading state, creates the presenter and
 * starts the first load. The request reports back through the CategoryView methods, and each of
 * them posts a runnable that changes visibility on the shared view fields. Tapping the no-network
 * panel or calling reload starts the load again.
 */
package co.jaldera.gamecenter.view.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.util.List;

public final class CategoryFragment extends BaseFragment implements View.OnClickListener, CategoryView {

	/**
	 * Null until initView runs; getPresenter hands it to BaseFragment as this page's task queue.
	 */
	private CategoryPresenter presenter;

	/**
	 * Package-private so the Show*Runnable classes can switch these views and install the adapter
	 * directly.
	 */
	GridView gridView;
	CategoryGridAdapter adapter;
	View noNetView, loadingView;
	
	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}

	@Override
	public final void onPrepare() {
	}
	
	@Override
	protected final PageType getPageType() {
		return PageType.Category;
	}
	
	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		noNetView = view.findViewById(ResourceIds.layout_no_net);
		loadingView = view.findViewById(ResourceIds.widget_loading);
		gridView = (GridView) view.findViewById(ResourceIds.gridview_category);

		// Starts in the loading state; the request result later switches to the grid or to the
		// no-network panel.
		gridView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		noNetView.setVisibility(View.GONE);
		noNetView.setOnClickListener(this);
		
		presenter = new CategoryPresenter(this);
		presenter.loadCategories();
	}

	@Override
	public final void onClick(View view) {
		if (view == noNetView) {
			presenter.loadCategories();
		}
	}

	@Override
	public final void showCategories(List list, int month) {
		// Each state change is posted to run later instead of inside the network callback that
		// calls these methods.
		post(new ShowCategoriesRunnable(this, list));
	}

	@Override
	public final void showLoading() {
		post(new ShowLoadingRunnable(this));
	}

	@Override
	public final void showNoNet() {
		post(new ShowNoNetRunnable(this));
	}

	@Override
	public final void showError(String errorMsg) {
		post(new ShowErrorRunnable(this));
	}

	@Override
	public final void showUuidEmptyError() {
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		return layoutinflater.inflate(ResourceLayouts.gc_frag_category, viewgroup, false);
	}

	@Override
	public final void reload() {
		presenter.loadCategories();
	}

	@Override
	public final void onRetry() {
	}

}
