/*
 * Shows a paged grid of downloadable apps and serves as the view side of DownloadContract for
 * ListPresenter. initView creates the presenter, whose reset starts loading page 1, and starts a
 * ProgressWatcher. Each presenter callback is wrapped in a small Runnable and handed to post,
 * instead of changing views directly. Two arguments steer behavior: _no_scrool picks the layout
 * and decides whether scroll-to-bottom loading is wired, and _show_loading chooses between the
 * fragment's own loading and retry views and notifying the parent. release unhooks the watcher,
 * adapter and listeners.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.view.widget.LDScrollView;
import co.jaldera.framework.view.widget.ScrollListener;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.view.common.BaseChildFragment;

import java.io.Serializable;
import java.util.List;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.observer.ProgressWatcher;

public final class GridFragment extends BaseChildFragment implements View.OnClickListener, DownloadContract {
	/**
	 * Created in initView. The posted Runnables read it directly, so it must exist before they
	 * run.
	 */
	ListPresenter presenter;

	View bottomLoadingView;
	View bottomTxtView;
	GridView gridView;
	private ProgressWatcher loader = null;
	private ScrollListener scrollListener = null;
	/**
	 * Null until the first page arrives. UpdateListRunnable creates it and release clears it, so
	 * the readers here check it for null.
	 */
	DownloadAdapter adapter;

	private View loadedGroup;
	View loadingView;
	View noNetView;

	/**
	 * Always sets _no_scrool to true and _show_loading to false. Instances made here therefore use
	 * the no-scroll layout, skip the scroll listener and report state to the parent rather than to
	 * their own loading views.
	 */
	public static GridFragment newInstance(PageType pageType) {
		GridFragment fragment = new GridFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("_type", pageType);
		bundle.putBoolean("_no_scrool", true);
		bundle.putBoolean("_show_loading", false);
		fragment.setArguments(bundle);
		return fragment;
	}

	final boolean isNoScroll() {
		return getArguments().getBoolean("_no_scrool");
	}

	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}

	@Override
	public final void injectViews(View v, Bundle savedInstanceState) {
		super.injectViews(v, savedInstanceState);
		loadedGroup = v.findViewById(ResourceIds.group_loaded);
		loadingView = v.findViewById(ResourceIds.widget_loading);
		noNetView = v.findViewById(ResourceIds.layout_no_net);
		noNetView.setOnClickListener(this);
		gridView = (GridView)loadedGroup.findViewById(ResourceIds.gridview_common);
		// Displays at least 1080 pixels wide get four columns and narrower ones get three; for
		// example, a 720-pixel display gives 3.
		if (getActivity().getWindowManager().getDefaultDisplay().getWidth() >= 1080) {
			gridView.setNumColumns(4);
		} else {
			gridView.setNumColumns(3);
		}
		bottomLoadingView = loadedGroup.findViewById(ResourceIds.bottom_loading_view);
		// Starts with the bottom spinner shown and the end text hidden. ShowBottomTextRunnable
		// swaps them once no pages remain.
		bottomLoadingView.setVisibility(View.VISIBLE);
		bottomTxtView = loadedGroup.findViewById(ResourceIds.bottom_txt_view);
		bottomTxtView.setVisibility(View.GONE);
		if (!isNoScroll()) {
			// The loaded group is treated as an LDScrollView only when scrolling is enabled.
			// Reaching its bottom calls showLoading, which requests the next page.
			LDScrollView sv = (LDScrollView)loadedGroup;
			scrollListener = new ScrollLoadListener(this);
			sv.setOnScrollListener(scrollListener);
		}
	}

	@Override
	public final void onItemChanged(Object itemDownloadingChanged) {
		post(new RefreshItemRunnable(this, (DownloadItem)itemDownloadingChanged));
	}

	@Override
	public final void showItems(List downloadingItems, int currentPage) {
		post(new UpdateListRunnable(this, currentPage, downloadingItems));
	}

	/**
	 * Returns null while no adapter exists, that is, before the first page has been shown.
	 */
	@Override
	public final List getItems() {
		List downloadingItems = null;
		if (adapter != null) {
			downloadingItems = adapter.getItems();
		}
		return downloadingItems;
	}

	@Override
	protected final void initView(View v, Bundle savedInstanceState) {
		super.initView(v, savedInstanceState);
		// reset clears the paging state and enqueues the page-1 load at once.
		presenter = new ListPresenter(this);
		presenter.reset();
		loader = new ProgressWatcher(this);
		loader.start();
	}

	@Override
	public final void onError(String errorMessage) {
		// The message is not used. Errors get the same handling as an empty first page.
		post(new ShowErrorRunnable(this));
	}

	/**
	 * No reply at all shows the same retry view as an error.
	 */
	@Override
	public final void onRetry() {
		post(new ShowErrorRunnable(this));
	}

	@Override
	public final void onScrollIdle() {

	}

	@Override
	public final void release() {
		super.release();
		// Stops and drops the watcher, restores the adapter's defaults before dropping it, then
		// detaches the grid's adapter and listeners and, when scrolling, the scroll listener.
		if (loader != null) {
			loader.stop();
			loader = null;
		}
		if (adapter != null) {
			adapter.useDefaults();
			adapter = null;
		}
		gridView.setAdapter(null);
		gridView.setOnItemClickListener(null);
		if (!isNoScroll()) {
			LDScrollView scrollView = (LDScrollView)loadedGroup;
			scrollView.setOnScrollListener(null);
		}
	}

	@Override
	public final void showLoading() {
		// Posts a request for the next page. loadNext ignores it while a load is running or when
		// hasMore is false.
		post(new LoadMoreRunnable(this));
	}

	@Override
	public final void showUuidEmptyError() {
		// LoadTask calls this before loading any page after the first; it shows the bottom
		// spinner.
		post(new ShowBottomLoadingRunnable(this));
	}

	@Override
	public final void refresh() {
		presenter.reset();
	}

	@Override
	public final void showEmpty() {
		post(new ShowEmptyRunnable(this));
	}

	@Override
	public final void onDismiss() {
		// LoadTask calls this before loading page 1. It hides the grid and then either shows the
		// loading view or calls notifyParentFirstShown.
		post(new ShowLoadingRunnable(this));
	}

	@Override
	public final void showNoMore() {
		post(new ShowBottomTextRunnable(this));
	}

	@Override
	public final void onClick(View v) {
		// Tapping the no-network view asks the presenter for the next page, subject to its loading
		// and hasMore checks.
		if (v == noNetView) {
			presenter.loadNext();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This layout choice has to agree with the _no_scrool checks in injectViews and release,
		// which cast the loaded group to LDScrollView.
		if (isNoScroll()) {
			return inflater.inflate(ResourceLayouts.gc_frag_gridview_no_scroll, container, false);
		} else {
			return inflater.inflate(ResourceLayouts.gc_frag_gridview_default, container, false);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Redraws the cells on resume so they show the items' current state.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final PageType getPageType2() {
		// Falls back to PageType.Unknown when the argument is missing or isn't a PageType.
		// LoadTask builds a request only for Home.
		PageType type = null;
		Serializable decls = getArguments().getSerializable("_type");
		if ((decls != null) && (decls instanceof PageType)) {
			type = (PageType)decls;
		}
		if (type == null) {
			type = PageType.Unknown;
		}
		return type;
	}
}
