/*
 * Fragment for the completed-downloads tab. initView builds a DownloadPresenter and asks it to
 * load complete items, and the presenter reports back through the DownloadListView methods. Each
 * of those callbacks only posts a small runnable that switches between the loading, empty and list
 * views or rebuilds the adapter, instead of touching widgets in the caller. Tapping the empty view
 * and reloadItems both run the load again.
 */
package co.jaldera.gamecenter.view.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.util.List;

public final class CompleteTabFragment extends BaseFragment implements View.OnClickListener, DownloadListView {
	
	/**
	 * Created in initView and null before it runs.
	 */
	DownloadPresenter presenter;
	
	// widgets
	View emptyView;
	View loadingView;
	ExpandableListView listView;
	
	// adapter
	CompleteAdapter adapter;
	
	private void refreshList() {
		post(new NotifyDataChangedRunnable(this));
	}
	
	@Override
	protected final TaskQueue getPresenter() { return presenter; }
	
	@Override
	public final void onItemChanged(Object id) {
		refreshList();
	}
	
	@Override
	public final void showList(List items) {
		post(new ShowListRunnable(this, items));
	}
	
	@Override
	public final List getItems() {
		// Returns null until ShowListRunnable has created the adapter.
		return adapter != null ? adapter.getItems() : null;
	}
	
	@Override
	protected final void initView(View v, Bundle savedInstanceState) {
		super.initView(v, savedInstanceState);
		
		presenter = new DownloadPresenter(this);
		
		emptyView = v.findViewById(ResourceIds.widget_no_download);
		emptyView.setOnClickListener(this);
		
		loadingView = v.findViewById(ResourceIds.widget_loading);
		
		listView = (ExpandableListView) v.findViewById(ResourceIds.elv_complete);
		
		// Loading starts only after all three views are found, because the runnables posted by the
		// presenter's callbacks use them.
		presenter.loadCompleteItems();
	}
	
	@Override
	public final void reloadItems() {
		post(new ReloadRunnable(this));
	}
	
	@Override
	protected final PageType getPageType() { return PageType.Manager; }
	
	public final void onHidden() { }
	
	@Override
	public final void showUuidEmptyError() {
		// This shows the loading view, not an error message.
		post(new ShowLoadingRunnable(this));
	}

	@Override
	public final void showEmpty() {
		post(new ShowEmptyRunnable(this));
	}

	@Override
	public final void onClick(View v) {
		if(v == emptyView) {
			presenter.loadCompleteItems();
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_manager_child, container, false);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// Redraws on each resume so progress that changed while hidden is shown; it has no effect
		// before an adapter exists.
		refreshList();
	}
	
}
