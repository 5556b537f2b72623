package co.jaldera.gamecenter.view.mustplay;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

/**
 * Page of the games to play (must play). The list itself is a child ListFragment placed in frag_listview.
 */
public final class MustPlayFragment extends BaseFragment {

	@Override
	protected final PageType getPageType() {
		return PageType.MustPlay;
	}

	/**
	 * This page has no task queue of its own.
	 */
	@Override
	protected final TaskQueue getPresenter() {
		return null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_willplay, container, false);
	}

	/**
	 * Base setup runs first, then the list fragment is added unless the page is restored from
	 * saved state, which brings its own; nothing here removes an earlier one.
	 */
	@Override
	protected final void initView(View root, Bundle savedInstanceState) {
		super.initView(root, savedInstanceState);
		if (savedInstanceState == null) {
			FragmentTransaction trans = getChildFragmentManager().beginTransaction();
			trans.add(ResourceIds.frag_listview, ListFragment.newInstance(Category.MustPlay, false, true));
			trans.commit();
		}
	}

}
