/*
 * A child fragment that shows a paged list of NetAppItem records and switches between loading,
 * content, empty, no-collection and no-network views. A PageLoader fetches pages and reports back
 * through the NetAppListener methods, and each callback hands its view changes to a small Runnable
 * through post. The arguments bundle chooses the layout, whether reaching the bottom loads more,
 * whether the fragment draws its own loading states or reports them to its parent, and the
 * category or search keyword. initView starts the loader and a ProgressWatcher, and release stops
 * the watcher and detaches the adapter and listeners.
 */
package co.jaldera.gamecenter.view.common.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.view.widget.LDScrollView;
import co.jaldera.framework.view.widget.ScrollListener;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.view.common.BaseChildFragment;

import java.io.Serializable;
import java.util.List;
import co.jaldera.gamecenter.observer.ProgressWatcher;

public final class ListFragment extends BaseChildFragment
        implements View.OnClickListener, NetAppListener {

    /**
     * A scrolling list filtered by category that draws its own loading states.
     */
    public static ListFragment newInstanceWithCategory(Category type, String category) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putSerializable("_type", type);
        args.putBoolean("_no_scrool", false);
        args.putBoolean("_show_loading", true);
        args.putString("_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * noScrollv true picks the non-scrolling layout and installs no scroll listener; showLoading
     * false makes state changes notify the parent instead.
     */
    public static ListFragment newInstance(Category type, boolean noScrollv, boolean showLoading) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putSerializable("_type", type);
        args.putBoolean("_no_scrool", noScrollv);
        args.putBoolean("_show_loading", showLoading);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A search list; the keyword reaches PageLoader and the category argument stays unset.
     */
    public static ListFragment newSearchInstance(Category type, String keyword) {
    	ListFragment fragment = new ListFragment();
    	Bundle args = new Bundle();
        args.putSerializable("_type", type);
        args.putBoolean("_no_scrool", false);
        args.putBoolean("_show_loading", true);
        args.putString("_keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Category getSourceType() {
        Serializable category = getArguments().getSerializable("_type");
        // Falls back to Category.Unknown when the argument is missing or of another type.
        return category != null && category instanceof Category ? (Category) category : Category.Unknown;
    }

    private boolean isNoScroll() {
        // The key spelling is shared with every factory and the layout choice, so it must stay the
        // same everywhere.
        return getArguments().getBoolean("_no_scrool");
    }
    
    @Override
    protected final TaskQueue getPresenter() {
        return loader;
    }

    View loadingView;
    View noNetView;
    ListView listView;
    View loadedGroup;
    View bottomLoadingView;
    View bottomTextView;
    TextView emptyResultText;
    View noCollectionView;

    NetAppAdapter listAdapter;

    @Override
    public final void injectViews(View contentView, Bundle savedInstanceState) {
        super.injectViews(contentView, savedInstanceState);

        loadedGroup = contentView.findViewById(ResourceIds.group_loaded);
        loadingView = contentView.findViewById(ResourceIds.widget_loading);
        emptyResultText = (TextView) contentView.findViewById(ResourceIds.un_search_result);
        noCollectionView = contentView.findViewById(ResourceIds.widget_no_collection);

        noNetView = contentView.findViewById(ResourceIds.layout_no_net);
        noNetView.setOnClickListener(this);
        
        listView = (ListView) contentView.findViewById(ResourceIds.listview_common);

        bottomLoadingView = loadedGroup.findViewById(
        		ResourceIds.bottom_loading_view);
        bottomTextView = loadedGroup.findViewById(ResourceIds.bottom_txt_view);

        // The bottom indicator starts visible; ShowBottomTextRunnable swaps it for the bottom text
        // once the list ends.
        bottomLoadingView.setVisibility(View.VISIBLE);
        bottomTextView.setVisibility(View.GONE);
        
        if (!isNoScroll()) {
            // The scrolling layout must use an LDScrollView as its loaded group or this cast
            // fails; reaching the bottom calls showLoading.
            LDScrollView ldLoadedGroup = (LDScrollView) loadedGroup;
            scrollListener = new ScrollLoadListener(this);
            ldLoadedGroup.setOnScrollListener(scrollListener);
        }
    }

    PageLoader loader;

    @Override
    protected final void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        
        // Category or keyword may be null, depending on which factory built the arguments.
        loader = new PageLoader(this, getArguments().getString("_category"),
        		getArguments().getString("_keyword"));
        // Resets to page 1 and enqueues the first load.
        loader.restart();
        
        pageController = new ProgressWatcher(this);
        pageController.start();
    }

    @Override
    public final void release() {
        super.release();

        // The null checks let release run safely after a partial setup or a second time.
        if (pageController != null) {
            pageController.stop();
            pageController = null;
        }

        if (listAdapter != null) {
            listAdapter.reset();
            listAdapter = null;
        }

        // Uses listView without a check, so injectViews must have run before release.
        listView.setAdapter(null);
        listView.setOnItemClickListener(null);

        // Matches the listener installed in injectViews under the same condition.
        if (!isNoScroll()) {
            ((LDScrollView) loadedGroup).setOnScrollListener(null);
        }
    }

    @Override
    public final void showItems(List items, int page) {
        // The page number lets SetDataRunnable rebuild the adapter for page 1 and append for later
        // pages.
        post(new SetDataRunnable(this, page, items));
    }

    @Override
    public final void onItemChanged(Object item) {
        // Redraws one row rather than the whole list when its item remembers a view.
        post(new RefreshItemRunnable(this, (NetAppItem) item));
    }

    @Override
    public final List getItems() {
        // Null until the first page has arrived, and again after release.
        return listAdapter != null ? listAdapter.getItems() : null;
    }

    private ProgressWatcher pageController = null;
    private ScrollListener scrollListener = null;

    @Override
    public final void showLoading() {
        // Called by the scroll listener on reaching the bottom; the posted runnable calls
        // loadNext, which ignores the call while a load runs or no pages remain.
        post(new LoadMoreRunnable(this));
    }

    @Override
    public final void onScrollIdle() {
    }

    @Override
    public final void refresh() {
        loader.restart();
    }

    @Override
    public final void showUuidEmptyError() {
        // Only brings back the bottom loading indicator.
        post(new ShowBottomLoadingRunnable(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// The layout chosen here must match the LDScrollView cast in injectViews.
    	if (isNoScroll()) {
    		return inflater.inflate(ResourceLayouts.gc_frag_listview_no_scroll, container, false);
    	} else {
    		return inflater.inflate(ResourceLayouts.gc_frag_listview_default, container, false);
    	}
    }

    @Override
    public final void onDismiss() {
        post(new ShowLoadingRunnable(this));
    }

    @Override
    public final void showEmpty() {
        // Marks the end of the list at the bottom, not an empty screen.
        post(new ShowBottomTextRunnable(this));
    }

    @Override
    public final void onEmptyResult() {
    	post(new ShowEmptyRunnable(this));
    }
    
    @Override
    public final void onCollectionEmpty() {
    	post(new ShowNoCollectionRunnable(this));
    }

    @Override
    public final void onRetry() {
        post(new ShowNoNetRunnable(this));
    }

	@Override
	public final void onError(String message) {
        // Errors show the same no-network panel as onRetry.
        post(new ShowErrorRunnable(this));
	}

	@Override
	public final void onClick(View v) {
		// Tapping the no-network panel retries with the next page request.
		if (v == noNetView) {
			loader.loadNext();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (listAdapter != null) {
			// Redraws on resume so statuses changed while the fragment was in the background are
			// shown.
			listAdapter.notifyDataSetChanged();
		}
	}
}
