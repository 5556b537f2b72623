/*
 * Shows an online game page that holds a gallery child fragment above a list child fragment, and
 * switches among three sibling views: the loaded content, a loading widget and a no-network
 * layout. Callbacks inherited from LoadTrackingFragment never touch the views directly. Each one
 * posts one of the Show*Runnable classes, and those classes set all three visibilities at once.
 * The view fields are package-private so those runnables can reach them, and they are null until
 * initView has run.
 */
package co.jaldera.gamecenter.view.online;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.LoadTrackingFragment;
import co.jaldera.gamecenter.view.common.gallery.GalleryFragment;
import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

public final class OnlineGameFragment extends LoadTrackingFragment
{
	/**
	 * Content group. Its id is also the scroll view id that getScrollViewId returns.
	 */
	View groupLoaded;
	View loadingWidget;
	/**
	 * Tapping this layout runs ReloadClickListener, which calls resetLoadState.
	 */
	View layoutNoNet;
	
	@Override
	public final void onError(String error)
	{
		// Hides content and loading and shows the no-network layout.
		this.post(new ShowNoNetAltRunnable(this));
	}
	@Override
	protected final PageType getPageType()
	{
		return PageType.Game;
	}
	@Override
	protected final TaskQueue getPresenter()
	{
		return null;
	}
	@Override
	protected final int getExpectedChildCount()
	{
		// Two, the number of child fragments that initView adds.
		return 2;
	}
	@Override
	public final void onRetry()
	{
		// Posts ShowNoNetRunnable, which leaves only the no-network layout visible.
		this.post(new ShowNoNetRunnable(this));
	}
	@Override
	public final void onDismiss()
	{
		// Posts ShowLoadingRunnable, which leaves only the loading widget visible.
		this.post(new ShowLoadingRunnable(this));
	}
	@Override
	public final void showEmpty()
	{
		// Posts ShowContentRunnable, which leaves only the loaded group visible.
		this.post(new ShowContentRunnable(this));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(ResourceLayouts.gc_frag_online, container, false);
	}
	@Override
	protected final void initView(View root, Bundle savedInstanceState)
	{
		super.initView(root, savedInstanceState);
		this.groupLoaded = root.findViewById(ResourceIds.group_loaded);
		this.loadingWidget = root.findViewById(ResourceIds.widget_loading);
		this.layoutNoNet = root.findViewById(ResourceIds.layout_no_net);
		this.layoutNoNet.setOnClickListener(new ReloadClickListener(this));
		// On recreation the child fragment manager restores the gallery and the list itself, so
		// adding them again here would give two copies of each.
		if (savedInstanceState == null)
		{
			FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
			transaction.add(ResourceIds.frag_gallery, new GalleryFragment());
			transaction.add(ResourceIds.frag_listview, ListFragment.newInstance(Category.Online_Game, true, false));
			transaction.commit();
		}
		// Whether the fragment is new or restored, it starts in the loading state until a callback
		// posts another state.
		this.groupLoaded.setVisibility(View.GONE);
		this.loadingWidget.setVisibility(View.VISIBLE);
		this.layoutNoNet.setVisibility(View.GONE);
	}
	@Override
	protected final int getScrollViewId()
	{
		return ResourceIds.group_loaded;
	}
}
