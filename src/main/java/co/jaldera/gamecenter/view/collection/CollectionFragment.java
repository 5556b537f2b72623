/*
 * Hosts the collection page: initView starts loading through a CollectionPresenter, and results
 * come back through the CollectionView methods. Each of the four show methods posts a runnable
 * that leaves exactly one of the list, loading, no-network and empty views visible. showList also
 * builds a fresh adapter for the loaded items. The adapter and the ProgressWatcher are torn down
 * in release and in both destroy callbacks, and the null checks make repeated teardown do nothing.
 */
package co.jaldera.gamecenter.view.collection;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.base.ScrollAwareFragment;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.util.List;
import co.jaldera.gamecenter.observer.ProgressWatcher;

public final class CollectionFragment extends BaseFragment implements View.OnClickListener, ScrollAwareFragment, CollectionView {
	ExpandableListView listView;
	
	View loadingView, noNetView;
	
	View emptyView;
	
	private CollectionPresenter presenter;
	
	private ProgressWatcher loadTask = null;
	
	CollectionAdapter adapter;
	
	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}
	
	@Override
	public final void handleBackKey(int keyCode, KeyEvent event) {
		super.handleBackKey(keyCode, event);
	}

	@Override
	public final void onItemChanged(Object data) {
		// Posts a rebind of the current rows; RefreshRunnable does nothing until showList has
		// created an adapter.
		this.post(new RefreshRunnable(this));
	}

	@Override
	public final void showList(List items) {
		this.post(new ShowListRunnable(this, items));
	}

	@Override
	public final void refreshHost() {
		super.refreshHost();
		if(presenter != null){
			// Reloads only once initView has created the presenter.
			presenter.loadCollections();
		}
	}

	@Override
	public final List getItems() {
		// Null until the first showList builds an adapter, and again after teardown.
		return adapter != null ? adapter.getItems() : null;
	}

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		listView = (ExpandableListView)view.findViewById(ResourceIds.listview_common);
		loadingView = view.findViewById(ResourceIds.widget_loading);
		noNetView = view.findViewById(ResourceIds.layout_no_net);
		// Tapping the no-network view retries the load through onClick.
		noNetView.setOnClickListener(this);
		emptyView = view.findViewById(ResourceIds.widget_no_collection);
		// The presenter must exist before loadCollections. A ProgressWatcher is started
		// alongside and is cancelled in both destroy callbacks.
		presenter = new CollectionPresenter(this);
		presenter.loadCollections();
		loadTask = new ProgressWatcher(this);
		loadTask.start();
	}

	public final void onHidden() { }

	@Override
	protected final PageType getPageType() {
		return PageType.Collection;
	}
	
	@Override
	public final void release() {
		super.release();
		if(adapter != null){
			adapter.reset();
			adapter = null;
		}
		// adapter is null here in every path, so this detaches the list view from the old adapter.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(null);
	}

	@Override
	public final void onScrollIdle() { }
	
	@Override
	public final void showUuidEmptyError() {
		// Shows the loading view; CollectionLoadTask calls this at the start of each load.
		this.post(new LoadingRunnable(this));
	}

	@Override
	public final void showNoNet() {
		this.post(new NoNetRunnable(this));
	}

	@Override
	public final void showEmpty() {
		this.post(new EmptyRunnable(this));
	}

	@Override
	public final void onClick(View view) {
		if(view == noNetView){
			// Each tap enqueues a new CollectionLoadTask.
			presenter.loadCollections();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_collection, container, false);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if(loadTask != null){
			loadTask.stop();
			loadTask = null;
		}
		if(adapter != null){
			adapter.reset();
			adapter = null;
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if(loadTask != null){
			loadTask.stop();
			loadTask = null;
		}
		if(adapter != null){
			adapter.reset();
			adapter = null;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if(adapter != null){
			// Rebinding reruns each row's state checks, so an item installed while the page was
			// away now shows the open label.
			adapter.notifyDataSetChanged();
		}
	}
	
}
